/*
 * Three reminder levels, declared as DUE, SOON and OK.
 */
package unnamed;

public enum Reminder {
DUE,
SOON,
OK,;
    Reminder() {}
}
