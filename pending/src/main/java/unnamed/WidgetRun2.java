/*
 * Base for one axis of a widget's layout solve. It links anchor nodes into a dependency graph and
 * fixes the widget's size and its start and end positions along that axis once the nodes it
 * depends on are known. connect and connectAnchor record each edge in both directions. getTarget
 * and getTargetAnchor turn a constraint anchor into the matching node on the other widget's runs.
 * resolveDimension computes the size from the match rule and then places start and end, while
 * subclasses supply constraint application, target clearing and resolution checks.
 */
package unnamed;

public abstract class WidgetRun2 implements Visitable {
    public LayoutWidget definition;
    /**
     * Value 3 is the only one that lets resolveDimension compute the size from
     * matchConstraintsType.
     */
    public int dimensionBehaviour;
    public WidgetRunGroup dependency;
    public boolean dependencyResolved = false;
    /**
     * The size node: its resolved flag and value are read by getResolvedSize and resolveDimension,
     * and connectAnchor adds it to a node's targets.
     */
    public final CallbackDispatcher dimension = new CallbackDispatcher(this);
    public final AnchorNode end = new AnchorNode(this);
    public int groupIndex = 0;
    /**
     * Chooses how resolveDimension sizes the axis. 0 fills the distance between anchors, 1 uses
     * the wrap size capped by that distance, 2 takes a fraction of the parent, and 3 uses the
     * ratio to the other axis.
     */
    public int matchConstraintsType;
    public int runType = 1;
    public final AnchorNode start = new AnchorNode(this);

    public WidgetRun2(LayoutWidget definition) {
        this.definition = definition;
    }

    /**
     * Records the edge both ways, so the target lists node among its dependents. The margin
     * overwrites any earlier one, because a node keeps a single margin however many targets it
     * has.
     */
    public static void connect(AnchorNode node, AnchorNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependents.add(node);
    }

    /**
     * Maps the target anchor's type index to a node on the owning widget. 1 is horizontal start, 2
     * vertical start, 3 horizontal end, 4 vertical end and 5 the vertical baseline. A missing
     * target or any other index gives null.
     */
    public static AnchorNode getTarget(WidgetAnchor anchor) {
        WidgetAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        int typeIndex = StringFormats.toIndex(target.type);
        if (typeIndex == 1) {
            return target.owner.horizontalRun.start;
        }
        if (typeIndex == 2) {
            return target.owner.verticalRun.start;
        }
        if (typeIndex == 3) {
            return target.owner.horizontalRun.end;
        }
        if (typeIndex == 4) {
            return target.owner.verticalRun.end;
        }
        if (typeIndex != 5) {
            return null;
        }
        return target.owner.verticalRun.baseline;
    }

    /**
     * Unlike getTarget, the run here is picked by the orientation argument (0 horizontal,
     * otherwise vertical). Indices 1 and 2 both give that run's start and 3 and 4 its end.
     * Anything else, baseline included, gives null.
     */
    public static AnchorNode getTargetAnchor(WidgetAnchor anchor, int orientation) {
        WidgetAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        LayoutWidget widget = target.owner;
        WidgetRun2 run = orientation == 0 ? widget.horizontalRun : widget.verticalRun;
        int typeIndex = StringFormats.toIndex(target.type);
        if (typeIndex == 1 || typeIndex == 2) {
            return run.start;
        }
        if (typeIndex == 3 || typeIndex == 4) {
            return run.end;
        }
        return null;
    }

    public abstract void applyConstraints();

    /**
     * Applies the widget's min and max for the axis, where a max of zero or less means no upper
     * bound. Example with min 50 and max 100: size 120 gives atLeastMin 120 and clamped 100, so
     * 100 is returned. Size 70 gives 70 for both, so 70 is returned. Size 30 gives 50 and 30,
     * which differ, so 30 is returned.
     */
    public final int clampDimension(int size, int orientation) {
        int clamped;
        if (orientation == 0) {
            LayoutWidget widget = this.definition;
            int maxWidth = widget.maxWidth;
            int atLeastMin = Math.max(widget.minWidth, size);
            if (maxWidth <= 0) {
                return atLeastMin;
            }
            clamped = Math.min(maxWidth, size);
            if (atLeastMin == clamped) {
                return size;
            }
        } else {
            LayoutWidget widget = this.definition;
            int maxHeight = widget.maxHeight;
            int atLeastMin = Math.max(widget.minHeight, size);
            if (maxHeight <= 0) {
                return atLeastMin;
            }
            clamped = Math.min(maxHeight, size);
            if (atLeastMin == clamped) {
                return size;
            }
        }
        return clamped;
    }

    /**
     * Adds target and this run's own size node to node's targets. node is then registered as a
     * dependent of target and of dimensionNode, which is also stored as node.owner.
     */
    public final void connectAnchor(AnchorNode node, AnchorNode target, int offset, CallbackDispatcher dimensionNode) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.offset = offset;
        node.owner = dimensionNode;
        target.dependents.add(node);
        dimensionNode.dependents.add(node);
    }

    public abstract void clearTargets();

    /**
     * Returns 0 while the size is unresolved, so a caller cannot tell that case apart from a
     * resolved size of zero.
     */
    public long getResolvedSize() {
        CallbackDispatcher dimension = this.dimension;
        if (dimension.resolved) {
            return dimension.value;
        }
        return 0L;
    }

    public abstract boolean isResolved();

    public abstract void resetResolution();

    /**
     * Precondition: both anchors have targets of a mapped type, because the nodes returned by
     * getTarget are dereferenced below without a null check.
     */
    public final void resolveDimension(WidgetAnchor startAnchor, WidgetAnchor endAnchor, int orientation) {
        AnchorNode startTarget = getTarget(startAnchor);
        AnchorNode endTarget = getTarget(endAnchor);
        // Nothing happens until both target nodes have positions. Margins move each end inward:
        // targets 0 and 300 with margins 10 and 20 give startPos 10, endPos 280 and distance 270.
        if (startTarget.resolved && endTarget.resolved) {
            int startValue = startTarget.value;
            int startPos = startAnchor.getMargin() + startValue;
            int endPos = endTarget.value - endAnchor.getMargin();
            int distance = endPos - startPos;
            CallbackDispatcher dimension = this.dimension;
            // The size is computed from the match rule only while it is still open
            if (!dimension.resolved && this.dimensionBehaviour == 3) {
                int matchType = this.matchConstraintsType;
                if (matchType != 0) {
                    if (matchType != 1) {
                        if (matchType != 2) {
                            if (matchType == 3) {
                                LayoutWidget widget = this.definition;
                                WidgetRun2 horizontalRun = widget.horizontalRun;
                                int horizontalBehaviour = horizontalRun.dimensionBehaviour;
                                WidgetRun2 verticalRun = widget.verticalRun;
                                // The ratio rule is skipped when both axes use it, since neither
                                // axis could then be derived from the other.
                                if (horizontalBehaviour != 3 || horizontalRun.matchConstraintsType != 3 || verticalRun.dimensionBehaviour != 3 || verticalRun.matchConstraintsType != 3) {
                                    AnchorNode otherDimension = (orientation == 0 ? verticalRun : horizontalRun).dimension;
                                    if (otherDimension.resolved) {
                                        float ratio = widget.dimensionRatio;
                                        // The vertical size is other divided by ratio and the
                                        // horizontal size is ratio times other, both rounded. With
                                        // ratio 2.0, a resolved height of 150 gives width 300, and
                                        // a resolved width of 300 gives height 150.
                                        dimension.resolve(orientation == 1 ? (int) (otherDimension.value / ratio + 0.5F) : (int) (ratio * otherDimension.value + 0.5F));
                                    }
                                }
                            }
                        } else {
                            LayoutWidget widget = this.definition;
                            LayoutWidget parent = widget.parent;
                            if (parent != null) {
                                AnchorNode parentDimension = (orientation == 0 ? parent.horizontalRun : parent.verticalRun).dimension;
                                if (parentDimension.resolved) {
                                    float percent = orientation == 0 ? widget.percentWidth : widget.percentHeight;
                                    // Takes a fraction of the parent's resolved size on the same
                                    // axis, rounded and then clamped: parent 400 and percent 0.25
                                    // give 100. With no parent, or an unresolved parent size, the
                                    // size stays open.
                                    dimension.resolve(clampDimension((int) (parentDimension.value * percent + 0.5F), orientation));
                                }
                            }
                        }
                    } else {
                        // Uses the clamped wrap size, but never more than the distance between the
                        // anchors.
                        dimension.resolve(Math.min(clampDimension(dimension.wrapValue, orientation), distance));
                    }
                } else {
                    // Fills the gap between anchors, clamped: distance 270 with max 200 gives 200.
                    dimension.resolve(clampDimension(distance, orientation));
                }
            }
            // While the size is unknown, start and end are left untouched.
            if (!dimension.resolved) {
                return;
            }
            int size = dimension.value;
            AnchorNode end = this.end;
            AnchorNode start = this.start;
            // When the size fills the gap exactly, the margins alone place both ends.
            if (size == distance) {
                start.resolve(startPos);
                end.resolve(endPos);
                return;
            }
            LayoutWidget widget = this.definition;
            float bias = orientation == 0 ? widget.horizontalBias : widget.verticalBias;
            // When both anchors point at the same node, the widget is centred on that point and
            // both margins and the bias are ignored.
            if (startTarget == endTarget) {
                startPos = startTarget.value;
                endPos = endTarget.value;
                bias = 0.5F;
            }
            // The leftover space is split by the bias and rounded. startPos 10, endPos 280, size
            // 100 and bias 0.3 give start (170 * 0.3 + 10.5) = 61 and end 161.
            start.resolve((int) ((endPos - startPos - size) * bias + (startPos + 0.5F)));
            end.resolve(start.value + dimension.value);
        }
    }
}
