/*
 * Mutable holder that pairs an integer type and a title with a WidgetStyle settings object.
 */
package unnamed;

public final  class ConfigItem {
	public int type;
	public String title;
	public WidgetStyle settings;

	public ConfigItem() {
		
	}
}
