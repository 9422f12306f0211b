/*
 * Immutable holder for five ad unit text values, all set once in the constructor and read through
 * getters.
 */
package app.pricing;

public class AdUnitInfo {
	private final String description;
	private final String title;
	private final String subtitle;
	private final String link;
	private final String footer;

	/**
	 * The argument order is title, subtitle, description, link, footer, which is not the order the
	 * fields are declared in.
	 */
	public AdUnitInfo(String title, String subtitle, String description, String link, String footer) {
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.link = link;
		this.footer = footer;
	}

	public String getTitle() {
		return description;
	}

	public String getFooter() {
		return footer;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getLink() {
		return link;
	}

	public String getDescription() {
		return title;
	}
}
