/*
 * Route row model. The name is fixed at construction, while the colour and the interchange flag
 * are set afterwards and start as empty and false.
 */
package com.galralor.mcn.metro;

/**
 * A stop on a shown route: its name, its line colour (a MetroColor name, empty until set) and
 * whether it is an interchange.
 */
public class MetroStops {
	private final String name;
	private String color = "";
	private boolean interchange;

	public MetroStops(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public boolean isInterchange() {
		return interchange;
	}

	public void setInterchange(boolean interchange) {
		this.interchange = interchange;
	}
}
