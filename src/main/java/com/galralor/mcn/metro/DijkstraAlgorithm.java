/*
 * Computes least-weight routes from one source. The constructor indexes the graph's edges by
 * source vertex once. execute fills distance and predecessor for the given source, and getPath
 * then walks the predecessor links back from a target. Call execute before getPath, and again for
 * each new source, since both maps are cleared at the start of every run.
 */
package com.galralor.mcn.metro;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Shortest paths from one source over the graph's edges: the path of least total weight wins.
 */
public class DijkstraAlgorithm {
	/**
	 * Keyed by Vertex instance. A vertex with no outgoing edges has no entry here.
	 */
	private final Map<Vertex, List<Edge>> outgoing = new HashMap<Vertex, List<Edge>>();
	private final Map<Vertex, Integer> distance = new HashMap<Vertex, Integer>();
	private final Map<Vertex, Vertex> predecessor = new HashMap<Vertex, Vertex>();

	public DijkstraAlgorithm(Graph graph) {
		for (Edge e : graph.getEdges()) {
			List<Edge> list = outgoing.get(e.getSource());
			if (list == null) {
				list = new ArrayList<Edge>();
				outgoing.put(e.getSource(), list);
			}
			list.add(e);
		}
	}

	public void execute(Vertex source) {
		distance.clear();
		predecessor.clear();
		// The comparator reads distance live, so a vertex's distance must not change while the
		// vertex sits in the queue.
		PriorityQueue<Vertex> queue = new PriorityQueue<Vertex>(11, new Comparator<Vertex>() {
			@Override
			public int compare(Vertex a, Vertex b) {
				return Integer.compare(distance.get(a), distance.get(b));
			}
		});
		distance.put(source, 0);
		queue.add(source);
		while (!queue.isEmpty()) {
			Vertex node = queue.poll();
			// A vertex that starts no edge has nothing to relax.
			if (!outgoing.containsKey(node)) {
				continue;
			}
			for (Edge e : outgoing.get(node)) {
				Vertex next = e.getDestination();
				int dist = distance.get(node) + e.getWeight();
				Integer known = distance.get(next);
				// For example, A at 0 with an edge of weight 1 gives B the distance 1, and a later
				// path to B costing 3 is ignored.
				if (known == null || dist < known) {
					// Re-queued, since the queue orders by the distance it had when added.
					queue.remove(next);
					distance.put(next, dist);
					predecessor.put(next, node);
					queue.add(next);
				}
			}
		}
	}

	/**
	 * The vertices from the source to target in order, or null when target can't be reached.
	 */
	public LinkedList<Vertex> getPath(Vertex target) {
		if (!distance.containsKey(target)) {
			return null;
		}
		LinkedList<Vertex> path = new LinkedList<Vertex>();
		// The source has no predecessor, so the walk stops once it has been added, and a target
		// equal to the source gives a one-element path.
		for (Vertex step = target; step != null; step = predecessor.get(step)) {
			path.addFirst(step);
		}
		return path;
	}
}
