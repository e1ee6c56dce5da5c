/*
 * Empty type that the view stores on its controller as style settings.
 */
package osm.view

class StyleConfiguration
