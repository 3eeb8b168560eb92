/*
 * Immutable weighted hop. DijkstraAlgorithm groups edges by getSource and adds getWeight to reach
 * getDestination, so an edge is only ever followed in that direction.
 */
package com.galralor.mcn.metro;

/**
 * A one-way hop from source to destination with its weight.
 */
public class Edge {
	private final Vertex source;
	private final Vertex destination;
	private final int weight;

	public Edge(String id, Vertex source, Vertex destination, int weight, boolean bidirectional) {
		this.source = source;
		this.destination = destination;
		this.weight = weight;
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
}
