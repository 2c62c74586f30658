/*
 * Exposes a Component that hands out a Connection through getConnection.
 */
package unnamed;

public interface ConnectionSource extends Component
{
    Connection getConnection();
}
