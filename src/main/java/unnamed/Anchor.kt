package unnamed

/**
 * The joints of the exercise figure, which FigureRenderer.computeJointPositions places and a
 * FigureMotion pins in place as its anchor. The order is part of the drawing: jointBounds and
 * lowestJointEdge pick each joint's padding by ordinal (head first, then neck, chest and pelvis,
 * the near and the far arm from shoulder to wrist, the near and the far leg from hip to toe).
 */
enum class Anchor {
    HEAD,
    NECK,
    CHEST,
    PELVIS,
    N_SHOULDER,
    N_ELBOW,
    N_WRIST,
    F_SHOULDER,
    F_ELBOW,
    F_WRIST,
    N_HIP,
    N_KNEE,
    N_ANKLE,
    N_TOE,
    F_HIP,
    F_KNEE,
    F_ANKLE,
    F_TOE,
}
