/*
 * Writes report content in one of two modes chosen by the constructor: mode 0 adds paragraphs to a
 * PDF Document, and mode 1 appends HTML div strings to a caller's list. Titles, headings,
 * subheadings and the business name are written at once. addField only queues its blocks until
 * flushPending writes them, so callers must flush before the next heading to keep the order. In
 * HTML mode the constructor opens a padded wrapper div that endHtml closes.
 */
package au.gov.gartania.mygovapps;

import android.content.Context;

import java.util.ArrayList;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.draw.LineSeparator;

import java.awt.Color;

@SuppressWarnings("deprecation")
public class ReportWriter {

	private Context context;
	private Document pdfBuilder;
	private ArrayList htmlBuffer;
	/**
	 * 0 sends output to pdfBuilder and 1 to htmlBuffer.
	 */
	private int mode = 0;

	/**
	 * Blocks queued by addField, one list per mode; null while nothing is pending, and reset to
	 * null by flushPending.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList pdfElements;
	private ArrayList htmlElements;
	private Font regularFont;
	private Font boldFont;
	private Font titleFont;
	private Font headingFont;
	private Font subheadingFont;
	private Font coloredBoldFont;
	private Font lightFont;

	public ReportWriter(Context context, Document pdfBuilder) {
		this.context = context;
		mode = 0;
		this.pdfBuilder = pdfBuilder;
		initFonts();
	}

	public ReportWriter(Context context, ArrayList htmlBuffer) {
		this.context = context;
		mode = 1;
		this.htmlBuffer = htmlBuffer;
		this.htmlBuffer.add("<div style=\" padding:1cm;\">");
		initFonts();
	}

	private Paragraph makeParagraph(String text, Font font) {
		return new Paragraph(new Chunk(text, font));
	}

	/**
	 * Maps a heading level to a top margin in points: 2 gives 24, 3 or 4 give 18, and 5 or 6 give
	 * 10. Anything else, such as the -1 used for answers, gives 0.
	 */
	private String htmlBlock(String text, Font font, int headingLevel) {
		int margin;
		if (headingLevel == 4 || headingLevel == 3) {
			margin = 18;
		} else if (headingLevel == 5 || headingLevel == 6) {
			margin = 10;
		} else if (headingLevel == 2) {
			margin = 24;
		} else {
			margin = 0;
		}
		return htmlBlock(text, font, margin, 0);
	}

	/**
	 * Builds one div whose inline style copies the font's family, size, colour and style;
	 * leftPadding acts as a flag, where 1 centres the text and any other value left-aligns it.
	 */
	private String htmlBlock(String text, Font font, int topMargin,
			int leftPadding) {
		String family = font.getFamilyname();
		String size = font.getSize() + "pt";
		int color = font.getColor().getRGB();
		// getRGB carries alpha in the top byte; masking it leaves six hex digits, so opaque black
		// 0xFF000000 becomes #000000.
		color &= 0x00FFFFFF;
		String rgb = String.format("#%06X", color); // six digit hex
		String fontStyle;
		// Only the exact bold, italic and bold-italic values map to CSS; any other style value
		// falls back to normal.
		switch (font.getStyle()) {
		case Font.BOLD:
			fontStyle = "font-weight: bold";
			break;
		case Font.ITALIC:
			fontStyle = "font-style: italic";
			break;
		case Font.BOLDITALIC:
			fontStyle = "font-style:italic;font-weight:bold";
			break;
		default:
			fontStyle = "font-style: normal";
		}

		return "<div style=\"font-family:" + family + "; "
				+ "font-size:" + size + "; " + "color:" + rgb + "; "
				+ fontStyle + "; " + "margin-top:" + topMargin + "pt; "
				+ "text-align:" + ((leftPadding == 1) ? "center" : "left") + "; " + "\">"
				+ toHtmlLineBreaks(text) + "</div>";
	}

	private String centeredHtml(String text, Font font) {
		return htmlBlock(text, font, 6, 1);
	}

	/**
	 * Replaces the platform line separator with <br/>, so multi-line text keeps its breaks in
	 * HTML.
	 */
	private String toHtmlLineBreaks(String text) {
		String lineSep = System.getProperty("line.separator");
		String breakTag = "<br/>";
		return text.replace(lineSep, breakTag);
	}
	/**
	 * The title, heading and coloured bold fonts read the content_title_colour resource, so
	 * context must be set before this runs.
	 */
	private void initFonts(){
		regularFont = new Font(Font.HELVETICA, 11, Font.NORMAL, Color.black);
		boldFont = new Font(Font.HELVETICA, 11, Font.BOLD, Color.black);
		titleFont = new Font(Font.HELVETICA, 20, Font.BOLD, new Color(context.getResources().getColor(ColorRes.content_title_colour)));
		headingFont = new Font(Font.HELVETICA, 16, Font.NORMAL, new Color(context.getResources().getColor(ColorRes.content_title_colour)));
		subheadingFont = new Font(Font.HELVETICA, 14, Font.BOLD, Color.black);
		coloredBoldFont = new Font(Font.HELVETICA, 11, Font.BOLD, new Color(context.getResources().getColor(ColorRes.content_title_colour)));
		lightFont = new Font(Font.HELVETICA, 11, Font.BOLDITALIC, Color.black);
	}

	@SuppressWarnings("unchecked")
	public void flushPending() throws DocumentException {
		if (mode == 0 && pdfElements != null) {
			for (Object o : pdfElements) {
				Element e = (Element) o;
				pdfBuilder.add(e);
			}
			pdfElements = null;
		} else if (mode == 1 && htmlElements != null) {
			for (Object o : htmlElements) {
				String s = (String) o;
				htmlBuffer.add(s);
			}
			htmlElements = null;
		}
	}
	
	public void addHeading(String heading) throws DocumentException {
		// An empty heading writes nothing in either mode.
		if (heading.isEmpty()) {
			return; // skip
		}

		if (mode == 0) {
			Paragraph p = makeParagraph(heading, headingFont);
			p.setSpacingBefore(18);
			pdfBuilder.add(p);

			// A grey rule 0.5 thick spans the full width at offset -7.5 from the baseline,
			// followed by a 3 pt blank paragraph that leaves a small gap.
			LineSeparator line = new LineSeparator(0.5f, 100, new Color(166, 166,
					166), Element.ALIGN_CENTER, -7.5f);
			pdfBuilder.add(line);

			pdfBuilder.add(makeParagraph(" ", new Font(Font.HELVETICA, 3, Font.NORMAL,
					Color.black)));

		} 
		else if (mode == 1) {
			// Level 3 gives an 18 pt top margin; the following 1 px grey div plays the role of the
			// PDF rule.
			htmlBuffer.add(htmlBlock(heading, headingFont, 3));
			htmlBuffer
					.add("<div style=\"margin-top: 2px; margin-bottom: 5px; padding-top: 0px; background-color: #A6A6A6; color: #A6A6A6; height: 1px; border-top: 1pt;\"></div>");
		}
	}

	@SuppressWarnings("unchecked")
	public void addField(String question, String answer, boolean keepTogether,
			boolean isBold, int headingLevel) {
		Font f;
		switch (headingLevel) {
		case 3:
			f = subheadingFont;
			break;
		case 4:
			f = coloredBoldFont;
			break;
		case 5:
			f = lightFont;
			break;
		default:
			f = lightFont;
			break;
		}

		if (mode == 0) {
			if (pdfElements == null)
				pdfElements = new ArrayList<Element>();
			if (!question.isEmpty()) {
				Paragraph p = makeParagraph(question, f); // question
				p.setSpacingBefore(10);
				pdfElements.add(p);
			}
			if (!answer.isEmpty()) {
				Paragraph a;
				if (isBold) {
					a = makeParagraph(answer, boldFont);
				} else {
					a = makeParagraph(answer, regularFont);
				}
				pdfElements.add(a); // answer
			}
		} else if (mode == 1) {
			if (htmlElements == null) {
				htmlElements = new ArrayList();
			}
			if (!question.isEmpty()) {
				// The margin level is headingLevel + 1, so 3 gets 18 pt and 4 gets 10 pt, while -1
				// maps to 6, also 10 pt.
				htmlElements
						.add(htmlBlock(question, f,
								(headingLevel != -1 ? headingLevel + 1 : 6)));
			}
			if (!answer.isEmpty()) {
				if (isBold) {
					htmlElements.add(htmlBlock(answer, boldFont, -1));
				} else {
					htmlElements.add(htmlBlock(answer, regularFont, -1));
				}
			}
		}
	}

	
	/**
	 * Reads the name from DataManager on each call and uses a 24 pt bold title-coloured font built
	 * per call rather than in initFonts.
	 */
	public void addBusinessName() throws DocumentException {
		if (mode == 0) {
			Font font = new Font(Font.HELVETICA, 24, Font.BOLD, new Color(context.getResources().getColor(ColorRes.content_title_colour)));
			// The text is the business name the user entered, or the default business_name string,
			// and is centred, with a 6 pt top margin in HTML.
			Paragraph p = new Paragraph(new Chunk(DataManager.getInstance(context).getBusinessName(), font));
			p.setAlignment(Element.ALIGN_CENTER);
			p.setSpacingBefore(6);
			pdfBuilder.add(p);

		} 
		else if(mode == 1) {
			Font font = new Font(Font.HELVETICA, 24, Font.BOLD, new Color(context.getResources().getColor(ColorRes.content_title_colour)));
			String html = centeredHtml(DataManager.getInstance(context).getBusinessName(), font);
			htmlBuffer.add(html);
		}
	}

	/**
	 * Empty text is skipped; HTML uses level 4, an 18 pt top margin, while PDF uses 10 pt before.
	 */
	public void addSubheading(String heading) throws DocumentException {
		if (heading.isEmpty()) {
			return;
		}
		if (mode == 0) {
			Paragraph p = makeParagraph(heading, this.subheadingFont);
			p.setSpacingBefore(10);
			p.setSpacingAfter(0);
			pdfBuilder.add(p);
		} 
		else if (mode==1) {
			htmlBuffer.add(htmlBlock(heading, this.subheadingFont, 4));
		}

	}

	/**
	 * Closes the wrapper div opened by the HTML constructor; does nothing in PDF mode.
	 */
	public void endHtml() {
		if (mode == 1) {
			htmlBuffer.add("</div>");
		}
	}
	
	public void addTitle(String text) throws DocumentException {
		if (text.isEmpty()) {
			return;
		}
		if (mode == 0) {
			Paragraph p = makeParagraph(text, this.titleFont);
			p.setSpacingBefore(24);
			pdfBuilder.add(p);
		} 
		else if (mode == 1) {
			htmlBuffer.add(htmlBlock(text, this.titleFont, 2));
		}
	}
}
