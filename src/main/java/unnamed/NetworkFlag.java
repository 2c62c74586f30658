// The device conditions NetworkFlagMonitor flags (another VPN active, developer options on); their names are what it reports.
package unnamed;

public enum NetworkFlag {
    EXTERNAL_VPN,
    DEV_OPTIONS_ON
}
