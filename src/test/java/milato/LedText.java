package milato;

/**
 * Reads a controller stand-in's drawing of a text program ('#' a lit pixel, one text line a pixel row).
 */
public final class LedText {

	private LedText() {
	}

	/**
	 * The letters drawn: runs of columns with a lit pixel.
	 */
	public static int letters(String shown) {
		String[] rows = shown.split("\n");
		int letters = 0;
		boolean inLetter = false;
		for (int x = 0; x < rows[0].length(); x++) {
			boolean lit = false;
			for (String row : rows) {
				lit |= row.charAt(x) == '#';
			}
			letters += lit && !inLetter ? 1 : 0;
			inLetter = lit;
		}
		return letters;
	}
}
