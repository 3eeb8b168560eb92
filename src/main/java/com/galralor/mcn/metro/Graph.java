/*
 * Holds the edge list it is given rather than a copy, so later changes to that list show through
 * getEdges.
 */
package com.galralor.mcn.metro;

import java.util.List;

/**
 * The routing graph. Its vertices are those its edges join, so only the edges are kept.
 */
public class Graph {
	private final List<Edge> edges;

	public Graph(List<Vertex> vertexes, List<Edge> edges) {
		this.edges = edges;
	}

	public List<Edge> getEdges() {
		return edges;
	}
}
