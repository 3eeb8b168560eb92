/*
 * Holds only a name. Because equals and hashCode are left as Object's, maps and queues match
 * vertices by instance.
 */
package com.galralor.mcn.metro;

/**
 * A stop in the routing graph. The route screens give it the stop name as both id and name.
 */
public class Vertex {
	private final String name;

	public Vertex(String id, String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
