package vpn

/**
 * What the main view model hands on to the connection part (implemented by
 * app.home.CreateConnectionCall); the connect job adds its calls here.
 */
interface VpnViewModelDelegate
