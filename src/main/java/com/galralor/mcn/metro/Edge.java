package com.galralor.mcn.metro;

/**
 * A hop from source to destination with its weight. A bidirectional edge may also be travelled
 * backwards.
 */
public class Edge {
	private final String id;
	private final Vertex source;
	private final Vertex destination;
	private final int weight;
	private final boolean bidirectional;

	public Edge(String id, Vertex source, Vertex destination, int weight, boolean bidirectional) {
		this.id = id;
		this.source = source;
		this.destination = destination;
		this.weight = weight;
		this.bidirectional = bidirectional;
	}

	public Vertex getSource() {
		return source;
	}

	public Vertex getDestination() {
		return destination;
	}

	public int getWeight() {
		return weight;
	}

	public boolean isBidirectional() {
		return bidirectional;
	}
}
