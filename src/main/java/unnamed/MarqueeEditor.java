package unnamed;

/**
 * Pages of the marquee card: the bubble text's (colour, font, the scrolling text, background picture).
 */
public class MarqueeEditor extends TextEditor {
}
