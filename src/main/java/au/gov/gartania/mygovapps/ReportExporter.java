package au.gov.gartania.mygovapps;

import android.content.Context;
import android.text.format.Time;
import android.util.Log;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class ReportExporter {

	private Context context;
	private ReportWriter pdfBuilder;
	private ReportWriter htmlBuilder;

	public ReportExporter(Context context) {
		this.context = context;
	}

	/**
	 * Create the file that the PDF will be written to and attach the document to it.
	 */
	private File createPdfFile(Document document) throws DocumentException, FileNotFoundException {
		// The file name comes from the business_name string, so every export overwrites the
		// previous PDF in the external cache directory.
		File pdfFile = new File(context.getExternalCacheDir() + "/" + context.getString(StringIds.business_name) + ".pdf");
		// The writer has to be attached to the file before the document is opened, so this step
		// comes ahead of document.open() in exportPdf.
		PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
		return pdfFile;
	}

	private void fillDocumentInfo(Context context, Document document) {
		document.addTitle(context.getString(StringIds.business_name));
		document.addSubject(context.getString(StringIds.app_name));
		document.addAuthor(context.getString(StringIds.business_gov_au));
		document.addCreator(context.getString(StringIds.business_gov_au));
	}

	private void writeSections(UserRowStore data, Template template, ReportWriter reportBuilder) throws DocumentException {

		reportBuilder.addBusinessName();

		for (int i=0; i<template.getSectionCount(); i++) {

			Section section = template.getSections().get(i);		
			reportBuilder.addTitle(section.getTitle());
			for (int j=0; j<section.getSubsections().size(); j++) {
				Subsection subsection = section.getSubsections().get(j);

				if (subsection.hasSubsections()) {

					//If any subsection has data in it, write subsection title 
					if (hasAnswers(subsection, i, j, data) && subsection.inReport) {
						reportBuilder.addHeading(subsection.getTitle());
					}

					for (int k=0, size=subsection.getSubsections().size(); k<size; k++) {
						Subsection child = subsection.getSubsections().get(k);
						// Child tables are keyed by (section, subsection, child index). hasAnswers
						// uses the same keys, so the two must stay in step.
						UserTable table = data.getTable(new PackedCell(i, j, k));
						ArrayList<TableRow> rows = table.getRows();
						writeItemValues(reportBuilder, rows, table, child, true);
					}
				} else {
					UserTable table = data.getTable(new PackedCell(i, j));

					ArrayList<TableRow> rows = table.getRows();
					writeItemValues(reportBuilder, rows, table, subsection, false);
				}
			}
		}
		reportBuilder.endHtml();
	}

	/**
	 * Writes the title and rows of a table if it holds user data.
	 * hasHeader marks a table nested inside a subsection.
	 */
	private void writeItemValues(ReportWriter reportBuilder, ArrayList<TableRow> rows, UserTable table, Subsection subsection, boolean hasHeader) throws DocumentException {
		// Unmodified tables are skipped entirely, so neither their titles nor their hint text
		// appear in the report.
		boolean modified = table.updateModified();
		if (!modified) return;
		if (hasHeader && subsection.inReport) {

			reportBuilder.addSubheading(subsection.getTitle());
		} else {
			if (subsection.inReport)
				reportBuilder.addHeading(subsection.getTitle());
		}
		//Iterate through rows and columns and print
		ArrayList<FieldDescriptor> descriptors = subsection.getTable().getColumns();
		for (int k=0; k<rows.size(); k++) {

			//Row is a set of columns
			TableRow row = rows.get(k);

			Boolean numbered = false;
			Boolean deferredRowNumber = false;
			String deferredEntry = null;
			String deferredTitle = null;
			for (int i=0; i<descriptors.size(); i++) {

				String entry;
				FieldDescriptor desc = descriptors.get(i);
				String title = desc.title;

				int size = desc.format;
				Boolean bold = desc.bold;
				Boolean isHint = false;

				// A null row falls back to the hint, but the date, values and numbered branches
				// below read row.strings[i] directly and need a non-null row.
				if (row != null && !row.strings[i].equals("")) {
					entry = row.strings[i];
				} else {
					entry = desc.hint;
					isHint = true;
				}

				if (entry == null)
					entry = "";

				if (title == null || !desc.inReport)
					title = "";

				if (desc.date) {
					if (!row.strings[i].equals("")) {
						String[] array = row.strings[i].split("-");
						// The month is stored zero-based, so "5-2-2020" prints as 5/3/2020. This
						// assumes three dash-separated parts.
						entry = array[0] + "/" + (Integer.parseInt(array[1]) + 1) + "/" + array[2];
					} else {
						final Time current = new Time();
						current.setToNow();
						// An empty date is printed as today's date rather than left blank.
						entry = current.format("%d/%m/%Y");
					}
				} else if (desc.values != null){
					int valIndex = 0;
					if (!row.strings[i].equals("")) {
						valIndex = Integer.parseInt(row.strings[i]);
					}
					// The stored value is an index into the pipe-separated list, with an empty
					// value taken as 0. For example, values "Yes|No" with stored "1" prints "No".
					entry = desc.values.split("\\|")[valIndex];
				} else if (desc.numbered) {
					numbered = true;
					if (!row.strings[i].equals("")) {
						entry = row.strings[i];
					} else {
						// When the field is empty, the row's one-based position (k+1) is used as
						// the number.
						entry = String.valueOf(k+1);
					}

					deferredEntry = entry;
					deferredTitle = desc.title;
				}

				if (!numbered)
					reportBuilder.addField(title, entry, isHint, bold, size);

				// The numbered field is written one descriptor late, after the next field's entry.
				// If the numbered field is the last descriptor, it is written after the loop.
				if (deferredRowNumber) {
					reportBuilder.addField(deferredTitle, deferredEntry, false, false, -1);
					deferredRowNumber = false;
				}

				if (numbered && deferredEntry != null) {
					deferredRowNumber = true;
					numbered = false;
				}
			}
			if (deferredRowNumber) {
				reportBuilder.addField(deferredTitle, deferredEntry, false, false, -1);
			}

			reportBuilder.flushPending();
		}
	}

	private boolean hasAnswers(Subsection subsection, int sectionIndex, int groupIndex, UserRowStore data) {
		boolean answerFound = false;
		for (int k=0, size2=subsection.getSubsections().size(); k<size2; k++) {

			UserTable table = data.getTable(new PackedCell(sectionIndex, groupIndex, k));

			boolean modified = table.updateModified();

			if (modified) {
				answerFound = true;
				break;
			}
		}
		return answerFound;
	}

	public File exportHtml(final UserRowStore data, final Template template) {
		final ArrayList<String> html = new ArrayList<String>();
		htmlBuilder = new ReportWriter(context, html);

		File htmlFile = null;
		try {
			writeSections(data, template, htmlBuilder);

            // The HTML is built in memory first and written here only if building the report did
            // not throw, so a failure leaves no file and null is returned.
            htmlFile = new File(context.getExternalCacheDir() + "/" + context.getString(StringIds.business_name) + ".html");

			final BufferedWriter writer = new BufferedWriter(new FileWriter(htmlFile));
			for (String entry : html) {
				writer.append(entry);
				writer.newLine();
			}
			writer.close();
		} catch (DocumentException e) {
			Log.e(context.getString(StringIds.app_name), "Error creating HTML file", e);
		} catch (IOException e) {
			Log.e(context.getString(StringIds.app_name), "Error opening HTML file", e);
		}

		return htmlFile;
	}

	public File exportPdf(UserRowStore data, Template template) {
		Document document = new Document(PageSize.A4);
		pdfBuilder = new ReportWriter(context, document);
		File pdfFile = null;
		try {
			// This call is inside the try block, so if the file cannot be created the method
			// returns null. document.close() at the end still runs in every case.
			pdfFile = createPdfFile(document);

			fillDocumentInfo(context, document);
			document.open();

			writeSections(data, template, pdfBuilder);

		} catch (DocumentException e) {
			Log.e(context.getString(StringIds.app_name), "Error creating PDF file", e);
		} catch (IOException e) {
			Log.e(context.getString(StringIds.app_name), "Error opening PDF file", e);
		}

		document.close();
		return pdfFile;
	}
}
