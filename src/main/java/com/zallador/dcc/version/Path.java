package com.zallador.dcc.version;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.incava.ijdk.tuple.Triple;

/**
 * A chain of edges, each a triple of source, target and value, where every edge starts at the
 * target of the one before it.
 */
public class Path<V, E> implements Iterable<Triple<V, V, E>> {
    /**
     * Returns the chain with the fewest edges that leads from one vertex to the other, or null
     * when there is none. Among chains of the same length, the one using edges earlier in the
     * given order wins. From a vertex to itself the chain is empty.
     */
    public static <V, E> Path<V, E> create(V from, V to, Iterable<Triple<V, V, E>> edges) {
        // Breadth-first: each vertex is reached first through the shortest chain.
        Map<V, Triple<V, V, E>> reachedBy = new HashMap<V, Triple<V, V, E>>();
        Set<V> seen = new HashSet<V>();
        LinkedList<V> queue = new LinkedList<V>();
        // The source is marked at once, so an edge back into it is never followed.
        seen.add(from);
        queue.add(from);

        while (!queue.isEmpty()) {
            V vertex = queue.removeFirst();

            // Checked on dequeue, so when from equals to the empty chain is returned at once.
            if (Objects.equals(vertex, to)) {
                // Walks back from the target to the source, collecting the edges in order.
                LinkedList<Triple<V, V, E>> chain = new LinkedList<Triple<V, V, E>>();
                for (V v = to; !Objects.equals(v, from); ) {
                    Triple<V, V, E> edge = reachedBy.get(v);
                    chain.addFirst(edge);
                    // Every vertex but the source was entered by a recorded edge, so this walk
                    // always finds one.
                    v = edge.first();
                }
                return new Path<V, E>(chain);
            }

            // The edges are iterated once per dequeued vertex, so they must yield the same edges
            // each time.
            for (Triple<V, V, E> edge : edges) {
                // seen.add is false for a vertex already reached, so the first edge found in
                // iteration order keeps it.
                if (Objects.equals(edge.first(), vertex) && seen.add(edge.second())) {
                    reachedBy.put(edge.second(), edge);
                    queue.add(edge.second());
                }
            }
        }

        // The queue emptied without meeting the target.
        return null;
    }

    private final List<Triple<V, V, E>> edges;

    private Path(List<Triple<V, V, E>> edges) {
        this.edges = edges;
    }

    public Iterator<Triple<V, V, E>> iterator() {
        return edges.iterator();
    }
}
