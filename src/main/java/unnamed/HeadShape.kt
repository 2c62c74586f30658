package unnamed

/**
 * The hair of a drawn figure. FigureRenderer.drawFigure picks the head drawing by ordinal (a
 * ponytail, a bun on top, long hair, short hair), so the order is part of the drawing.
 */
enum class HeadShape {
    PONYTAIL,
    BUN,
    LONG,
    SHORT,
}
