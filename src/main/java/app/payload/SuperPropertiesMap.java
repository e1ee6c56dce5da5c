/*
 * Builds a HashMap of super properties in its constructor from the SuperProperties accessors, the
 * given tm value and the current visual change state, and keeps both inputs as fields.
 */
package app.payload;

import app.strings.StringLookup;

import java.util.HashMap;

class SuperPropertiesMap extends HashMap<String, Object>
{
	final SdkFacade.SuperProperties properties;
	final String tmValue;

	public SuperPropertiesMap(SdkFacade.SuperProperties properties, String tmValue)
	{
		this.properties = properties;
		this.tmValue = tmValue;
		Boolean flag = SdkFacade.SuperProperties.getFlag(properties);
		put(app.strings.StringLookup.lookupStringFlagged("1793"), flag);
        put("sm", SdkFacade.SuperProperties.getSmValue(properties));
        put("si", SdkFacade.SuperProperties.getSiValue(properties));
        put("wm", SdkFacade.SuperProperties.getWmValue(properties));
        put("tm", tmValue);
        put(app.strings.StringLookup.lookupStringFlagged("1794"), SdkFacade.SuperProperties.getDetail(properties));
        put("nc", SdkFacade.SuperProperties.getNcValue(properties));
        // vs is read at construction time, so later state changes don't show in this map.
        put("vs", VisualChangeState.getState());
	}
}
