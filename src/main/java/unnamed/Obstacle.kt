package unnamed

/** The props drawn with an exercise figure (FigureMotion.props). */
enum class Obstacle {
    MAT,
    CHAIR,
    STEP,
    COUNTER,
    WALL,
    WEIGHTS,
    BOOK,
}
