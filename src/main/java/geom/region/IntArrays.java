package geom.region;

public final class IntArrays {

	/**
	 * Reserves amount more slots in a list whose first element holds its used length,
	 * reallocating the array when it is too small.
	 */
	public static int[] ensureCapacity(int amount, int[] array) {
		final int count = array[0];
		// Layout: index 0 holds the used length counting itself, so an empty list has array[0] ==
		// 1 and items start at 1.
		if (count + amount >= array.length) {
			// Grow by at least 16 slots so repeated small reservations do not reallocate each
			// time.
			final int sizeIncrement = amount > 16 ? amount : 16;
			final int[] bigger = new int[count + sizeIncrement];
			System.arraycopy(array, 0, bigger, 0, count);
			array = bigger;
		}
		// The caller writes the new items at the old array[0]; only the length is advanced here.
		array[0] += amount;
		return array;
	}

	public static final class RectSweep {

		/**
		 * Emits the parts of rectangle (x1,y1)-(x2,y2) not covered by any rectangle in e from
		 * index p on, as inclusive corners, 4 ints per rectangle.
		 */
		public static void sweepRect(int x1, int y1, int x2, int y2, final int[] e, int p,
				final Region into) {
			int checkX1, checkY1, checkX2, checkY2;
			while (p < e[0]) {
				checkX1 = e[p];
				checkY1 = e[p + 1];
				checkX2 = e[p + 2];
				checkY2 = e[p + 3];
				// Inclusive overlap test: rectangles sharing only an edge row or column count as
				// overlapping.
				if (x1 <= checkX2 && x2 >= checkX1 && y1 <= checkY2 && y2 >= checkY1) {
					// Sweep up
					if (y1 < checkY1) {
						sweepRect(x1, y1, x2, checkY1 - 1, e, p + 4, into);
					}
					else {
						// Clamp the overlap band to the input so the left and right pieces cover
						// only rows still left after the top and bottom pieces.
						checkY1 = y1;
					}

					// Sweep down
					if (y2 > checkY2) {
						sweepRect(x1, checkY2 + 1, x2, y2, e, p + 4, into);
					}
					else {
						checkY2 = y2;
					}

					// Left
					if (x1 < checkX1) {
						sweepRect(x1, checkY1, checkX1 - 1, checkY2, e, p + 4, into);
					}

					// Right
					if (x2 > checkX2) {
						sweepRect(checkX2 + 1, checkY1, x2, checkY2, e, p + 4, into);
					}

					// The pieces were passed on to the later rectangles, so the whole input must
					// not be added again.
					return;
				}
				p += 4;
			}

			// Reached only when no rectangle from p on overlaps, so the input goes in whole.
			into.addRect(x1, y1, x2, y2);
		}
	}

	public static final class SweepState {

		public int spanStart, spanEnd, currentY, maxY;
		public Region.EdgeList edges;

		/**
		 * Both inputs must be length-prefixed lists of 4-int rectangles sorted by top Y; the
		 * result keeps that order, and on equal Y the left spans come first.
		 */
		public static int[] mergeEdges(final int[] left, final int[] right) {
			final int leftLength = left[0], rightLength = right[0];
			int p1 = 1, p2 = 1, p = 1;
			// Indices 2 hold the top Y of the first rectangle; this relies on both lists being
			// non-empty.
			int y1 = left[2], y2 = right[2];
			final int[] merge = new int[leftLength + rightLength + 1];

			while (p1 < leftLength && p2 < rightLength) {
				int r, next;
				if (y1 < y2) {
					// Copy the left spans that start before the right ones
					r = p1;
					while (true) {
						next = r + 4;
						if (next >= leftLength) {
							break;
						}
						// Records the top of the next left rectangle so the outer loop can compare
						// it with the right side on the next pass.
						y1 = left[next + 1];
						if (y1 >= y2) {
							break;
						}
						r = next;
					}

					final int length = next - p1;
					System.arraycopy(left, p1, merge, p, length);
					p1 = next;
					p += length;
				}
				else if (y1 > y2) {
					// Copy the right spans that start before the left ones
					r = p2;
					while (true) {
						next = r + 4;
						if (next >= rightLength) {
							break;
						}
						y2 = right[next + 1];
						if (y2 >= y1) {
							break;
						}
						r = next;
					}

					final int length = next - p2;
					System.arraycopy(right, p2, merge, p, length);
					p2 = next;
					p += length;
				}
				else {
					// Same Y on both sides. Copy every span at this Y from both.
					r = p1;
					int top = y1;
					while (true) {
						next = r + 4;
						if (next >= leftLength) {
							break;
						}
						top = left[next + 1];
						if (top != y1) {
							break;
						}
						r = next;
					}

					int r2 = p2;
					int next2;
					while (true) {
						next2 = r2 + 4;
						if (next2 >= rightLength) {
							break;
						}
						y2 = right[next2 + 1];
						if (y2 != y1) {
							break;
						}
						r2 = next2;
					}

					int length = next - p1;
					System.arraycopy(left, p1, merge, p, length);
					p += length;
					length = next2 - p2;
					System.arraycopy(right, p2, merge, p, length);
					p += length;

					// top is the first Y past the equal group, or the last Y seen when the left
					// list ran out.
					y1 = top;
					p1 = next;
					p2 = next2;
				}
			}

			int length;
			if (p1 < leftLength) {
				length = leftLength - p1;
				System.arraycopy(left, p1, merge, p, length);
				p += length;
			}
			if (p2 < rightLength) {
				length = rightLength - p2;
				System.arraycopy(right, p2, merge, p, length);
				p += length;
			}
			merge[0] = p;
			return merge;
		}

		public static int[] concat(final int[] a, final int[] b) {
			// Both prefixes count themselves, so one slot is dropped: lengths 9 and 5 give 13,
			// meaning 3 rectangles.
			final int[] ret = new int[a[0] + b[0] - 1];
			ret[0] = ret.length;
			System.arraycopy(a, 1, ret, 1, a[0] - 1);
			System.arraycopy(b, 1, ret, a[0], b[0] - 1);
			return ret;
		}

		public static void union(Region dst, Region src, final Region into) {

			// Let dst be the operand with the larger size()
			if (dst.size() < src.size()) {
				final Region temp = dst;
				dst = src;
				src = temp;
			}

			// Add the parts of dst not covered by src, then all of src
			for (int i = 1; i < dst.rects[0]; i += 4) {
				RectSweep.sweepRect(dst.rects[i], dst.rects[i + 1], dst.rects[i + 2], dst.rects[i + 3],
						src.rects, 1, into);
			}

			into.update();

			// into.rects[0] is read after update(), so the copy below starts at the current end of
			// the list.
			final int size = into.rects[0];

			into.rects = ensureCapacity(src.rects[0] - 1, into.rects);
			System.arraycopy(src.rects, 1, into.rects, size, src.rects[0] - 1);

			into.update();
		}

		/**
		 * Closes the current edge, whether to prepare/extend spans or as a final action.
		 * 
		 * @param v
		 *            the active edges
		 * @param p
		 *            the position of the edge in the active list
		 * @param end
		 *            whether to also add the edge from currentY to maxY
		 */
		public final void closeEdge(final ActiveEdges v, final int p, final boolean end) {
			final int[] yv = v.active;
			final int x1 = yv[p]; // left
			final int x2 = yv[p + 2]; // right
			int y1 = yv[p + 1]; // top
			if (y1 < currentY) {
				edges.addRect(x1, y1, x2, currentY - 1);
			}

			// Add line if last
			if (end) {
				edges.addRect(x1, currentY, x2, maxY);
			}

			// Move the top of an edge reaching past maxY to just below it
			y1 = v.active[p + 3];
			if (y1 > maxY) {
				v.active[p + 1] = maxY + 1;
			}
		}

		/**
		 * Merges the edge into the current span, adding the finished span or the edge
		 * when they do not touch.
		 * 
		 * @param v
		 *            the active edges
		 * @param p
		 *            the position of the edge in the active list
		 * @return true if the edge lies left of the current span or ends within it
		 */
		public final boolean extendSpan(final ActiveEdges v, final int p) {
			boolean recurse = false;
			final int[] yv = v.active;
			final int x1 = yv[p]; // left
			int y1 = yv[p + 1]; // top
			final int x2 = yv[p + 2]; // right

			// Extend the current span, if possible
			if (x2 < spanStart - 1) {
				// New span is left of current
				edges.addRect(x1, currentY, x2, maxY);
				recurse = true;
			}
			else if (x1 > spanEnd + 1) {
				// New span is right of current
				edges.addRect(spanStart, currentY, spanEnd, maxY);
				spanStart = x1;
				spanEnd = x2;
			}
			else {
				// An edge inside the span adds no width, so the caller may treat it as absorbed.
				if (x2 <= spanEnd) {
					recurse = true;
				}

				spanStart = Math.min(x1, spanStart);
				spanEnd = Math.max(x2, spanEnd);
			}

			// Add the rects for the edges
			if (y1 < currentY) {
				edges.addRect(x1, y1, x2, currentY - 1);
			}

			// Move the top of an edge reaching past maxY to just below it
			y1 = v.active[p + 3];
			if (y1 > maxY) {
				v.active[p + 1] = maxY + 1;
			}

			return recurse;
		}
	}

	public static final class ActiveEdges {

		public final int[] knownY;
		public int[] active;
		public int index;

		public ActiveEdges(final int[] edgeList) {
			knownY = edgeList;
			active = new int[16];
			active[0] = 1;
			index = 1;
		}

		/**
		 * Fills a list with the sorted distinct top and bottom + 1 Y values of the known
		 * edges.
		 * 
		 * @param yValues
		 *            the array to fill
		 */
		public final void fillEvents(final int[] yValues) {
			// yValues must hold at least twice the number of known edges plus one; count starts
			// past the length slot.
			int count = 1;
			int lastpos = 1;
			int y1, y2;
			for (int i = 1; i < knownY[0]; i += 4) {
				y1 = knownY[i + 1];
				// The bottom is stored as bottom + 1 so each event marks the first row where
				// coverage changes.
				y2 = knownY[i + 3] + 1;
				int pos = lastpos;
				// The search restarts from the last insertion of a top, so knownY is expected
				// sorted by top Y.
				while (pos < count && yValues[pos] < y1) {
					pos++;
				}
				// Insert only values not yet in the list
				if (pos >= count || yValues[pos] != y1) {
					if (pos < count) {
						System.arraycopy(yValues, pos, yValues, pos + 1, count - pos);
					}
					yValues[pos] = y1;
					count++;
					lastpos = pos;
				}

				while (pos < count && yValues[pos] < y2) {
					pos++;
				}
				if (pos >= count || yValues[pos] != y2) {
					if (pos < count) {
						System.arraycopy(yValues, pos, yValues, pos + 1, count - pos);
					}
					yValues[pos] = y2;
					count++;
				}
			}
			yValues[0] = count;
		}

		public final void removeEdge(final int lastY) {
			int count = active[0];
			int p = 1;
			while (p < count) {
				// Each removal shrinks count, and p is not advanced, so the item shifted into p is
				// checked too.
				if (active[p + 3] == lastY) {
					count -= 4;
					if (p < count) {
						System.arraycopy(active, p + 4, active, p, count - p);
					}
				}
				else {
					p += 4;
				}
			}
			active[0] = count;
		}

		/**
		 * Adds the known edges whose top is at most maxY to the active set, keeping it
		 * sorted by left X. Edges ending above sweepY are skipped.
		 * 
		 * @param sweepY
		 *            the current sweep Y
		 * @param maxY
		 *            the largest top Y to take
		 */
		public final void activate(final int sweepY, final int maxY) {
			while (index < knownY[0] && knownY[index + 1] <= maxY) {
				if (knownY[index + 3] >= sweepY) {
					final int aNum = active[0];
					active = ensureCapacity(4, active);

					int j = 1;
					// The >= places a new edge after edges with an equal left X, keeping them in
					// the order they were added.
					while (j < aNum && knownY[index] >= active[j])
						j += 4;
					if (j < aNum) {
						System.arraycopy(active, j, active, j + 4, aNum - j);
					}
					System.arraycopy(knownY, index, active, j, 4);
				}
				index += 4;
			}
		}
	}
}
