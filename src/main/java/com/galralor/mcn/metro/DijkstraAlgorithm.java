package com.galralor.mcn.metro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Shortest paths from one source over the graph's edges: the path of least total weight wins.
 */
public class DijkstraAlgorithm {
	private final Map<Vertex, List<Edge>> outgoing = new HashMap<Vertex, List<Edge>>();
	private final Map<Vertex, Integer> distance = new HashMap<Vertex, Integer>();
	private final Map<Vertex, Vertex> predecessor = new HashMap<Vertex, Vertex>();

	public DijkstraAlgorithm(Graph graph) {
		for (Edge e : graph.getEdges()) {
			link(e.getSource(), e);
			if (e.isBidirectional()) {
				link(e.getDestination(), e);
			}
		}
	}

	private void link(Vertex from, Edge e) {
		List<Edge> list = outgoing.get(from);
		if (list == null) {
			list = new ArrayList<Edge>();
			outgoing.put(from, list);
		}
		list.add(e);
	}

	public void execute(Vertex source) {
		distance.clear();
		predecessor.clear();
		PriorityQueue<Object[]> queue = new PriorityQueue<Object[]>(11,
				(a, b) -> Integer.compare((Integer) a[1], (Integer) b[1]));
		distance.put(source, 0);
		queue.add(new Object[] { source, 0 });
		while (!queue.isEmpty()) {
			Object[] head = queue.poll();
			Vertex node = (Vertex) head[0];
			int dist = (Integer) head[1];
			if (dist > distance.get(node) || !outgoing.containsKey(node)) {
				continue;
			}
			for (Edge e : outgoing.get(node)) {
				Vertex next = e.getSource() == node ? e.getDestination() : e.getSource();
				Integer known = distance.get(next);
				if (known == null || dist + e.getWeight() < known) {
					distance.put(next, dist + e.getWeight());
					predecessor.put(next, node);
					queue.add(new Object[] { next, dist + e.getWeight() });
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
		for (Vertex step = target; step != null; step = predecessor.get(step)) {
			path.addFirst(step);
		}
		return path;
	}
}
