/*
 * Builds a graph from the given vertices and edges, runs DijkstraAlgorithm from the vertex that
 * src maps to, and returns its path to the vertex that dest maps to.
 */
package com.galralor.mcn.metro;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class FindRoute {
	public static List<Vertex> getPath(String src, String dest,
			List<Vertex> nodes, List<Edge> edges,
			HashMap<String, Vertex> nodeMap) {
		Graph graph = new Graph(nodes, edges);
		DijkstraAlgorithm dijkstra = new DijkstraAlgorithm(graph);
		Vertex source = nodeMap.get(src);
		dijkstra.execute(source);
		Vertex destination = nodeMap.get(dest);
		LinkedList<Vertex> path = dijkstra.getPath(destination);
		return path;
	}
}
