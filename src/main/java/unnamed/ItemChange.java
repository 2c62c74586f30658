/*
 * Kind of change reported for an item: none, added, removed, current or reset.
 */
package unnamed;

public enum ItemChange {

  NoChange,

  Added,

  Removed,

  Current,

  Reset

}
