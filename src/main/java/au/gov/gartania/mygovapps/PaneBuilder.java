/*
 * Builds the app's screens as Android views from a navigation template and the user's stored
 * answers: a side pane of navigation buttons, a content pane, a row edit form, action-bar items
 * and help dialogs. A content pane is a table of user rows, a web page or a generated report. Each
 * screen is addressed by a PackedCell, whose section, group, item, row and option indexes pick
 * both the template entry and the matching user table. One shared instance holds the template, the
 * progress store and the last loaded web view, which goBack, goForward and reload act on. Callers
 * get the instance through getInstance, which refreshes the progress store before any pane is
 * built.
 */
package au.gov.gartania.mygovapps;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.format.Time;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class PaneBuilder {

	public static int PAGE_LANDING = 1;
	
	/**
	 * Navigation menu ids also serve as their order values in Menu.add, so Back, Refresh and
	 * Forward appear in that order.
	 */
	public static int MENU_BACK = 0;
	public static int MENU_REFRESH = 1;
	public static int MENU_FORWARD = 2;

	public static int MENU_GROUP = 0;
	
	/**
	 * ADD and ACCEPT share the value 0 with BACK and NONE. buildMenuItems never adds two items
	 * with the same id in one call, since Back, Add and Accept come from separate branches.
	 */
	public static int MENU_ADD = 0;
	public static int MENU_ACCEPT = 0;

	public static int MENU_HELP = 5;

	public static int MENU_SHARE = 4;
	
	public static int MENU_SETTINGS = 3;
	
	public static int MENU_SOCIAL = 6;
	
	public static int MENU_SECTION = 2;
	
	public static int MENU_NONE = 0;
	
	/**
	 * Template that defines sections, groups, nested items and their column layouts; the code here
	 * only reads it.
	 */
	private Template navigationData;
	
	private static PaneBuilder instance;
	
	/**
	 * Per-section subtitles and icon resource names, indexed by section position. The constructor
	 * loads them once and every later build shares them.
	 */
	private static String[] subtitles;
	
	private static String[] icons;
	
	/**
	 * Display density, used to turn dp values such as the 10, 15 and 54 used below into pixels.
	 */
	private float density;
	
	/**
	 * Web view that goBack, goForward and reload act on. Every loadWebView call sets it, and
	 * createContentPane clears it at the start.
	 */
	private WebView webView;
	
	boolean pendingAction = false;
	
	boolean actionHandled = false;
	
	/**
	 * Creates the shared instance on first use, keeping that first context. On every call it
	 * reloads the progress store from DataManager, so panes built afterwards read the latest user
	 * rows.
	 */
	public static PaneBuilder getInstance(Context context) {
		if (instance == null) {
			instance = new PaneBuilder(context);
		}
		instance.initProgressTracker(context);
		return instance;		
	}
	
	/**
	 * Private, so instances come only from getInstance. The icon entries are resource names,
	 * resolved later with getIdentifier.
	 */
	private PaneBuilder(Context context) {
		this.context = context;
		navigationData = Template.getInstance(context);
		density =  context.getResources().getDisplayMetrics().density;
		subtitles = context.getResources().getStringArray(R.array.menu_subtitles);
		icons = context.getResources().getStringArray(R.array.menu_icons);
	}
	
	/**
	 * Adds one stored row's columns to tableLayout. Date, choice-list and numbered columns become
	 * inline bold summaries in a shared strip; each other column gets its own title and value
	 * block. The strip is removed again if no column produced a summary.
	 */
	private void addColumnValues(LayoutInflater inflater, Table table, TableRow row, int rowIndex, LinearLayout tableLayout, PackedCell cell) {
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.column_summ_text, null);
		tableLayout.addView(layout);
		for (int i = 0; i < table.getColumns().size(); i++) {
			FieldDescriptor field = (FieldDescriptor) table.getColumns().get(i);
			LinearLayout fieldLayout = (LinearLayout) inflater.inflate(R.layout.column_text, null, false);
			fieldLayout.setTag(cell);
			TextView titleView = (TextView) fieldLayout.findViewById(R.id.main_text);
			titleView.setText(field.title);
			TextView valueView = (TextView) fieldLayout.findViewById(R.id.body_text);
			// A missing row or an empty value shows the column hint in italic hint colour instead.
			if (row == null || row.strings[i].equals("")) {
				valueView.setText(field.hint);
				valueView.setTypeface(null, Typeface.ITALIC);
				valueView.setTextColor(context.getResources().getColor(R.color.text_hint_colour));
			} else {
				valueView.setText(row.strings[i]);
				if (field.bold) {
					valueView.setTypeface(null, Typeface.BOLD);
				}
			}
			TextView summaryView = new TextView(context);
			summaryView.setTextColor(Color.BLACK);
			if (field.date) {
				String text = "";
				// Stored dates are day-month-year with a zero-based month, so the month has 1
				// added: a stored 5-2-Y shows as 5/3/Y. An empty date shows today's date.
				if (!row.strings[i].equals("")) {
					String[] dates = row.strings[i].split("-");
					text = dates[0] + "/" + (Integer.parseInt(dates[1]) + 1) + "/" + dates[2];
				} else {
					Time now = new Time();
					now.setToNow();
					text = now.format("%d/%m/%Y");
				}
				summaryView.setText(Html.fromHtml(field.title + ": <b>" + text + "</b>&nbsp;&nbsp;&nbsp;"));
				layout.addView(summaryView);
			} else if (field.values != null) {
				int index = 0;
				// Choice columns store the chosen index, and an empty value falls back to the
				// first option. With values A|B|C, a stored 2 shows C.
				if (!row.strings[i].equals("")) {
					index = Integer.parseInt(row.strings[i]);
				}
				summaryView.setText(Html.fromHtml(field.title + ": <b>" + field.values.split("\\|")[index] + "</b>&nbsp;&nbsp;&nbsp;"));
				layout.addView(summaryView);
			} else if (field.numbered) {
				// A numbered column with no stored value shows its one-based row position.
				String value = "" + (rowIndex + 1);
				if (!row.strings[i].equals("")) {
					value = row.strings[i];
				}
				summaryView.setText(Html.fromHtml(field.title + ": <b>" + value + "</b>&nbsp;&nbsp;&nbsp;"));
				layout.addView(summaryView);
			} else {
				tableLayout.addView(fieldLayout);
			}
		}
		// Drops the strip when every column was a plain one, so no empty strip is left in the row.
		if (layout.getChildCount() == 0) {
			tableLayout.removeView(layout);
		}

	}
	
	/**
	 * Adds Back, Refresh and Forward as always-visible icons and records each of them in menuItems
	 * for the caller.
	 */
	private void addNavigationItems(Menu menu, ArrayList menuItems) {
		MenuItem back = menu.add(MENU_GROUP, MENU_BACK, MENU_BACK, "Back").setIcon(R.drawable.navigationback);
		back.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
		menuItems.add(back);
		MenuItem refresh = menu.add(MENU_GROUP, MENU_REFRESH, MENU_REFRESH, "Refresh").setIcon(R.drawable.navigationrefresh);
		refresh.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
		menuItems.add(refresh);
		MenuItem forward = menu.add(MENU_GROUP, MENU_FORWARD, MENU_FORWARD, "Forward").setIcon(R.drawable.navigationforward);
		forward.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
		menuItems.add(forward);
	}
	
	/**
	 * Fills the side pane with the resources list and hides the bottom buttons. Icons and labels
	 * come from parallel arrays of resource names, resolved with getIdentifier. Entries 0 to 5 map
	 * to the two app buttons and the four resource buttons, matching the URL indexes
	 * createContentPane uses for the same groups.
	 */
	private void buildBusinessResources(ViewGroup view, ViewGroup layout, LayoutInflater inflater, View.OnClickListener clickListener) {
		view.findViewById(R.id.bottom_buts).setVisibility(View.GONE);
		ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.side_pane_resources, layout, true);
		setupPlainButton(contentView, R.id.about, R.drawable.ico_business_resources, R.string.about_business_gov_au, -1, new PackedCell(PackedCell.RESOURCES_SECTION, PackedCell.ABOUT_GROUP), clickListener);
		String[] icons = context.getResources().getStringArray(R.array.bus_gov_res_icons);
		String[] labels = context.getResources().getStringArray(R.array.bus_gov_res_items);
		setupButton(contentView, R.id.app_one, context.getResources().getIdentifier(icons[0], null, null), context.getResources().getIdentifier(labels[0], null, null), -1, R.drawable.top_main_button,  new PackedCell(PackedCell.RESOURCES_SECTION, PackedCell.APP_ONE_GROUP), clickListener);
		setupButton(contentView, R.id.app_two, context.getResources().getIdentifier(icons[1], null, null), context.getResources().getIdentifier(labels[1], null, null), -1, R.drawable.bottom_main_button,  new PackedCell(PackedCell.RESOURCES_SECTION, PackedCell.APP_TWO_GROUP), clickListener);
		setupButton(contentView, R.id.bus_res_one, context.getResources().getIdentifier(icons[2], null, null), context.getResources().getIdentifier(labels[2], null, null), R.string.plans_guides_and_templates, R.drawable.top_main_button,  new PackedCell(PackedCell.RESOURCES_SECTION, PackedCell.RESOURCE_ONE_GROUP), clickListener);
		setupButton(contentView, R.id.bus_res_two, context.getResources().getIdentifier(icons[3], null, null), context.getResources().getIdentifier(labels[3], null, null), R.string.starting_growing_your_business, R.drawable.middle_main_button,  new PackedCell(PackedCell.RESOURCES_SECTION, PackedCell.RESOURCE_TWO_GROUP), clickListener);
		setupButton(contentView, R.id.bus_res_three, context.getResources().getIdentifier(icons[4], null, null), context.getResources().getIdentifier(labels[4], null, null), -1, R.drawable.middle_main_button,  new PackedCell(PackedCell.RESOURCES_SECTION, PackedCell.RESOURCE_THREE_GROUP), clickListener);
		setupButton(contentView, R.id.bus_res_four, context.getResources().getIdentifier(icons[5], null, null), context.getResources().getIdentifier(labels[5], null, null), -1, R.drawable.bottom_main_button,  new PackedCell(PackedCell.RESOURCES_SECTION, PackedCell.RESOURCE_FOUR_GROUP), clickListener);
		
	}
	
	/**
	 * Lists one button per template section, tagged PackedCell(section, 0), then a view-plan
	 * button, and tags the resources button. The section currently shown is pressed and disabled
	 * so it cannot be reopened from here.
	 */
	private void buildSectionButtons(ViewGroup view, LinearLayout layout, LayoutInflater inflater, View.OnClickListener clickListener, PackedCell currentCell) {
		int i = 0;
		for (Section section : navigationData.getSections()) {
			String title = section.getTitle();
			RelativeLayout button = (RelativeLayout) inflater.inflate(R.layout.section_button, layout, false);
			// The tick shows only when every table of this section is recorded as done; a group
			// with nested items has a table for each item.
			int tables = 0;
			for (Subsection group : section.getSubsections()) {
				// Example: groups with 0, 3 and 0 nested items count 1 + 3 + 1 = 5 tables.
				tables += Math.max(1, group.getSubsections().size());
			}
			if (progressTracker.isRangeComplete(i, tables)) {
				((TextView) button.findViewById(R.id.statusText)).setText(context.getResources().getString(R.string.tick));
			}
			button.setTag(new PackedCell(i, 0));
			button.setOnClickListener(clickListener);
			((TextView) button.findViewById(R.id.title)).setText(title);
			((TextView) button.findViewById(R.id.subtitle)).setText(subtitles[i]);
			((ImageView) button.findViewById(R.id.icon)).setImageResource(context.getResources().getIdentifier(icons[i], null, null));
			// The first and last sections stand alone on main_button. The ones between form an
			// orange block: section 1 gets the top shape, the second-to-last the bottom shape and
			// the rest the middle shape.
			if (i == 0 || i == navigationData.getSectionCount() - 1) {
				button.setBackgroundResource(R.drawable.main_button);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(button.getLayoutParams().width, button.getLayoutParams().height);
				int margin = 15;
				if (i == 0) {
					margin = 0;
				}
				// The first button has no top margin and the last has 15dp; both keep 15dp below.
				// At density 2 that is 30 pixels.
				params.setMargins(0, (int) (margin * density), 0, (int) (15 * density));
				button.setLayoutParams(params);
			} else if (i == 1) {
				button.setBackgroundResource(R.drawable.orange_top_main_button);
			} else if (i == navigationData.getSectionCount() - 2) {
				button.setBackgroundResource(R.drawable.orange_bottom_main_button);
			} else {
				button.setBackgroundResource(R.drawable.orange_middle_main_button);
			}
			if (i == currentCell.getSection()) {
				button.setClickable(false);
				button.setPressed(true);
				button.setEnabled(false);
			}
			layout.addView(button);
			i++;
		}
		RelativeLayout viewplan = (RelativeLayout) inflater.inflate(R.layout.section_button_view_plan, null);
		viewplan.setTag(new PackedCell(PackedCell.PLAN_SECTION, PackedCell.NO_GROUP));
		viewplan.setOnClickListener(clickListener);
		// The view-plan button is pressed and disabled while the plan itself is shown.
		if (currentCell.getSection() == PackedCell.PLAN_SECTION) {
			viewplan.setClickable(false);
			viewplan.setPressed(true);
			viewplan.setEnabled(false);
		}
		layout.addView(viewplan);
		ImageButton resourcesb = (ImageButton) view.findViewById(R.id.buss_resource_button);
		resourcesb.setTag(new PackedCell(PackedCell.RESOURCES_SECTION, PackedCell.NO_GROUP));
		resourcesb.setOnClickListener(clickListener);		
	}
	
	/**
	 * Lays pages out at their full width and opens them zoomed out to fit. Pinch zoom works, but
	 * no on-screen zoom buttons appear. It then attaches a page client with no load listener.
	 */
	private void configureWebView(WebView webView, Context context) {
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.getSettings().setLoadWithOverviewMode(true);
		loadWebView(webView, context, null);
	}
	
	/**
	 * Records webView as the view that navigation acts on. It attaches a PageWebViewClient holding
	 * a non-cancelable Loading dialog and the optional listener; no page is loaded here.
	 */
	private void loadWebView(WebView webView, Context context, LoadListener loadListener) {
		this.webView = webView;
		ProgressDialog progress = new ProgressDialog(context);
		progress.setMessage("Loading...");
		progress.setCancelable(false);
		webView.setWebViewClient(new PageWebViewClient(progress, loadListener));
	}
	
	// Makes the checkboxes behave like radio buttons: only the given one stays checked.
	void selectOnlyChecked(CompoundButton buttonView, LinearLayout checkboxes, CompoundButton.OnCheckedChangeListener changeListener) {
		for (int i = 0; i < checkboxes.getChildCount(); i++) {
			CheckBox checkbox = (CheckBox) checkboxes.getChildAt(i);
			// The listener is detached while toggling, so setChecked does not fire it again for
			// each box.
			checkbox.setOnCheckedChangeListener(null);
			checkbox.setChecked(checkbox == buttonView);
			checkbox.setOnCheckedChangeListener(changeListener);
		}
	}
	
	/**
	 * Sets the logo image to a fixed height of 54dp and keeps the current width.
	 */
	private void setGovLogo(ImageView button) {
		button.setImageResource(R.drawable.gov_logo_button);
		button.setLayoutParams(new LinearLayout.LayoutParams(button.getLayoutParams().width, (int) (54 * density)));
	}
	
	/**
	 * Context from the first getInstance call, used for resources and for creating views.
	 */
	Context context;
	
	/**
	 * Per-user table store that supplies rows and completion codes; getInstance replaces it on
	 * every call.
	 */
	private UserRowStore progressTracker;
	
	private void initProgressTracker(Context context) {
		progressTracker = DataManager.getInstance(context).getUserRows();
	}
	
	/**
	 * Shows a dialog that explains one column of the current table. The cell's option index picks
	 * the column, from the nested item's table when the row has nested subsections. A column
	 * without help text shows its hint instead.
	 */
	final void showValueHelp(LayoutInflater inflater, PackedCell currentCell) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(inflater.getContext());
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.value_help_dialog, null);
		TextView titleView = (TextView) layout.findViewById(R.id.title);
		TextView textView = (TextView) layout.findViewById(R.id.content);
		Subsection subsection = navigationData.getRow(currentCell);
		if (subsection.hasSubsections()) {
			subsection = subsection.getSubsection(currentCell);
		}
		FieldDescriptor field = (FieldDescriptor) subsection.getTable().getColumns().get(currentCell.getOption());
		titleView.setText(subsection.getTitle());
		textView.setTextColor(Color.BLACK);
		dialog.setView(layout);
		String help = field.help;
		if (help == null) {
			help = field.hint;
		}
		textView.setText(Html.fromHtml("<br/> <b>" + field.title + ":</b> " + help));
		dialog.show();			
	}

	/**
	 * Fills the side pane with contact options. Phone, enquiry and feedback buttons carry no cell
	 * and use their own listeners built from this builder and the inflater. Live chat, subscribe
	 * and legal notices carry a social-section cell, so the shared click listener opens their
	 * pages through createContentPane.
	 */
	private void buildSocialPane(ViewGroup view, ViewGroup layout, LayoutInflater inflater, View.OnClickListener clickListener) {
		ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.side_pane_social, layout, true);
		setupPlainButton(contentView, R.id.phone, R.drawable.ico_contact, R.string._1800_777_275, -1, null, new SupportClickListener(this, inflater));
		setupPlainButton(contentView, R.id.business, R.drawable.ico_email, R.string.business_enquiry, -1, null, new EmailClickListener(this, inflater));
		setupPlainButton(contentView, R.id.live_chat, R.drawable.ico_live_chat, R.string.live_chat, -1, new PackedCell(PackedCell.SOCIAL_SECTION, PackedCell.LIVE_CHAT_GROUP), clickListener);
		setupPlainButton(contentView, R.id.feedback, R.drawable.ico_feedback, R.string.feedback, -1, null, new FeedbackClickListener(this, inflater));
		setupPlainButton(contentView, R.id.subscribe, R.drawable.ico_news, R.string.subscribe_to_business_gov_au, -1, new PackedCell(PackedCell.SOCIAL_SECTION, PackedCell.SUBSCRIBE_GROUP), clickListener);
		setupPlainButton(contentView, R.id.legal_notices, R.drawable.ico_business_resources, R.string.view_legal_notices, -1, new PackedCell(PackedCell.SOCIAL_SECTION, PackedCell.LEGAL_NOTICES_GROUP), clickListener);
	}
	
	/**
	 * Lists the groups of the current section under a non-clickable header with the section title,
	 * subtitle and icon. Each button shows a completion mark from the progress store and carries a
	 * tag that opens its group. Groups with nested items open at item 0 and get a > marker.
	 */
	private void buildSubsectionButtons(ViewGroup view, LinearLayout layout, LayoutInflater inflater, View.OnClickListener clickListener, PackedCell currentCell) {
		String parentTitle = navigationData.getSection(currentCell).getTitle();
		ArrayList<Subsection> subsections = navigationData.getSection(currentCell).getSubsections();
		int i = 0;
		for (Subsection subsection : subsections) {
			String title = subsection.getTitle();
			RelativeLayout button = (RelativeLayout) inflater.inflate(R.layout.subsection_button, layout, false);
			TextView status = (TextView) button.findViewById(R.id.statusText);
			int completeCode = -1;
			int subitem = PackedCell.NO_ITEM;
			if (subsection.hasSubsections()) {
				status.setText(status.getText() + ">");
				// Complete only when every nested subsection is complete or not applicable
				completeCode = 2;
				subitem = 0;
				// Example: nested codes 2, 1, 0 stop at the third item and give 0, so no tick.
				// Codes 2, 1 keep 2, so a group whose items are all done or N/A shows a tick.
				for (int j = 0; j < subsection.getSubsections().size(); j++) {
					int result = progressTracker.getTable(new PackedCell(currentCell.getSection(), i, j)).getCompleteCode();
					if (result == 2 || result == 1) {
						continue;
					} else {
						subitem = 0;
						completeCode = 0;
						break;
					}
				}
			} else {
				completeCode = progressTracker.getTable(new PackedCell(currentCell.getSection(), i)).getCompleteCode();
			}
			button.setTag(new PackedCell(currentCell.getSection(), i, subitem));
			button.setOnClickListener(clickListener);
			((TextView) button.findViewById(R.id.title)).setText(title);
			// Code 2 shows a tick before any > marker and 1 shows N/A. Any other code shows the
			// important marker only when the subsection has important content.
			if (completeCode == 2) {
				status.setText(context.getResources().getString(R.string.tick) + status.getText());
			} else if (completeCode == 1) {
				((TextView) button.findViewById(R.id.statusText)).setText(context.getResources().getString(R.string.NA));
				((TextView) button.findViewById(R.id.statusText)).setTextSize(14 * density);
			} else if (subsection.hasImportantContent()) {
				((TextView) button.findViewById(R.id.statusText)).setText(context.getResources().getString(R.string.important));
			}
			// The first button gets the top shape, and the section header is inserted above it.
			if (i == 0) {
				button.setBackgroundResource(R.drawable.top_main_button);
				if (currentCell.getGroup() == PackedCell.NO_GROUP) {
					button.setClickable(false);
					button.setPressed(true);
				}
				RelativeLayout parent = (RelativeLayout) inflater.inflate(R.layout.section_button, layout, false);
				parent.setBackgroundResource(R.drawable.main_button);
				((TextView) parent.findViewById(R.id.title)).setText(parentTitle);
				((TextView) parent.findViewById(R.id.subtitle)).setText(subtitles[currentCell.getSection()]);
				
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parent.getLayoutParams().width, parent.getLayoutParams().height);
				params.setMargins(0, 0, 0, (int) (10 * density));
				parent.setClickable(false);
				((ImageView) parent.findViewById(R.id.icon)).setImageResource(context.getResources().getIdentifier(icons[currentCell.getSection()], null, null));
				parent.setLayoutParams(params);
				layout.addView(parent);
			} else if (i == subsections.size() - 1) {
				button.setBackgroundResource(R.drawable.bottom_main_button);
			} else {
				button.setBackgroundResource(R.drawable.middle_main_button);
			}
			// The open group is pressed and disabled.
			if (currentCell.getGroup() == i) {
				button.setClickable(false);
				button.setPressed(true);
				button.setEnabled(false);
			}
			layout.addView(button);
			i++;
		}
	}

	/**
	 * Lists the nested items of the current group; populateSideList uses it when the cell has an
	 * item index. Each button is tagged (section, group, item) and marked with the same completion
	 * codes as the group list. A header with the group title sits above the first button, and the
	 * open item is disabled.
	 */
	private void buildPlanSubsections(ViewGroup view, LinearLayout layout,LayoutInflater inflater, View.OnClickListener clickListener, PackedCell currentCell) {
		String parentTitle = navigationData.getSection(currentCell).getSubsection(currentCell).getTitle();
		ArrayList<Subsection> subsections = navigationData.getSection(currentCell).getSubsection(currentCell).getSubsections();
		int i = 0;
		for (Subsection subsection : subsections) {
			String title = subsection.getTitle();
			RelativeLayout button = (RelativeLayout) inflater.inflate(R.layout.subsection_button, layout, false);
			button.setTag(new PackedCell(currentCell.getSection(), currentCell.getGroup(), i));
			button.setOnClickListener(clickListener);
			((TextView) button.findViewById(R.id.title)).setText(title);
			int completeCode = progressTracker.getTable(new PackedCell(currentCell.getSection(), currentCell.getGroup(), i)).getCompleteCode();
			if (completeCode == 2) {
				((TextView) button.findViewById(R.id.statusText)).setText(context.getResources().getString(R.string.tick));
			} else if (completeCode == 1) {
				((TextView) button.findViewById(R.id.statusText)).setText(context.getResources().getString(R.string.NA));
				((TextView) button.findViewById(R.id.statusText)).setTextSize(14 * density);
			} else if (subsection.hasImportantContent()) {
				((TextView) button.findViewById(R.id.statusText)).setText(context.getResources().getString(R.string.important));
			}
			if (i == 0) {
				button.setBackgroundResource(R.drawable.top_main_button);
				if (currentCell.getGroup() == PackedCell.NO_GROUP) {
					button.setClickable(false);
					button.setPressed(true);
				}
				RelativeLayout parent = (RelativeLayout) inflater.inflate(R.layout.section_button_view_plan, null);
				((TextView) parent.findViewById(R.id.title)).setText(parentTitle);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.side_pane_button_height));
				params.setMargins(0, 0, 0, (int) (10 * density));
				parent.setClickable(false);
				parent.setLayoutParams(params);
				layout.addView(parent);
			} else if (i == subsections.size() - 1) {
				button.setBackgroundResource(R.drawable.bottom_main_button);
			} else {
				button.setBackgroundResource(R.drawable.middle_main_button);
			}
			if (currentCell.getItem() == i) {
				button.setClickable(false);
				button.setPressed(true);
				button.setEnabled(false);
			}
			layout.addView(button);
			i++;
		}
	}
	
	/**
	 * Inflates the side pane into layout, fills its list for the given cell and returns the
	 * inflated root.
	 */
	public View createSidePane(LayoutInflater inflater, ViewGroup layout, PackedCell cell, View.OnClickListener clickListener) {
		ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.side_pane, layout, true);
		populateSideList(contentView, inflater, cell, clickListener, layout);
		return contentView;
	}

	/**
	 * Builds the main pane for the cell. It starts from the landing page and clears layout, then
	 * replaces the pane by cell kind: a table or linked page for a form cell, the main website,
	 * the exported plan report, a resources page or a social page. Form cells also get a Next
	 * button and complete and N/A radios bound to the cell's user table.
	 */
	public View createContentPane(LayoutInflater inflater, ViewGroup layout, PackedCell currentCell, 
			ActivityCallbacks callbacks, LoadListener deleteListener, LoadListener saveListener, 
			LoadListener radioChangeListener, boolean attachToRoot) {
		
		// Cleared so that navigation cannot reach a web view from an earlier pane before
		// loadWebView sets the new one.
		webView = null;
		
		ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.content_pane_landing, layout, attachToRoot);
		// This local shadows the field, and the resources branch below loads its pages into this
		// landing web view.
		WebView webView = (WebView) contentView.findViewById(R.id.contentview);
		loadWebView(webView, inflater.getContext(), saveListener);
		webView.loadUrl("file:///android_asset/HTML/index.html");		
		
		// Removes everything layout held, including the landing pane if attachToRoot put it there,
		// before any replacement is inflated.
		if (layout != null) {
			layout.removeAllViews();
		}
		
		// Cells that pass isBeforeLimit and name a group show either the group's linked page or
		// its table of user rows.
		if (currentCell.isBeforeLimit() && currentCell.getGroup() != PackedCell.NO_GROUP) {
			Subsection parent = navigationData.getSection(currentCell).getSubsection(currentCell);
			String href = parent.getHref();
			UserTable table = progressTracker.getTable(currentCell);
			if (href != null) {
				contentView = (ViewGroup) inflater.inflate(R.layout.content_pane_webview, layout, attachToRoot);
				webView = (WebView) contentView.findViewById(R.id.webview);
				loadWebView(webView, inflater.getContext(), saveListener);
				webView.loadUrl(href);
			} else {
				contentView = (ViewGroup) inflater.inflate(R.layout.content_pane, layout, attachToRoot);
				LinearLayout paneContainer = (LinearLayout) contentView.findViewById(R.id.content_pane_container);
				
				Subsection subsection = navigationData.getSection(currentCell).getSubsection(currentCell);
				String textTitle;
				String textContent;
				if (subsection.hasSubsections()) {
					textTitle = subsection.getSubsection(currentCell).getTitle();
					textContent = subsection.getSubsection(currentCell).getHint();
				} else {
					textTitle = subsection.getTitle();
					textContent = subsection.getHint();
				}
				if (textTitle.equals("")) {
					textTitle = navigationData.getSection(currentCell).getTitle();
				}
				((TextView) paneContainer.findViewById(R.id.title)).setText(textTitle);
				TextView hint = (TextView) paneContainer.findViewById(R.id.hint);
				if (textContent != null) {
					// Hints write HTML tag brackets as [[ and ]]
					hint.setText(Html.fromHtml(textContent.replaceAll("\\[\\[", "\\<").replaceAll("\\]\\]", "\\>")));
					hint.setMovementMethod(LinkMovementMethod.getInstance());
				}
				LinearLayout tableLayout = (LinearLayout) paneContainer.findViewById(R.id.table);
				Table columnTemplate = parent.getTable();
				// When the group has no table of its own, the columns come from the nested item's
				// table.
				if (columnTemplate == null) {
					columnTemplate = parent.getSubsection(currentCell).getTable();
				}
				ArrayList<TableRow> tableRows = table.getRows();
				// Each stored row gets a block with edit and delete buttons. Their tags add the
				// row index and NO_OPTION to the current cell, so the listeners know which row to
				// act on.
				for (int rowindex = 0; rowindex < tableRows.size(); rowindex++) {
					TableRow row = tableRows.get(rowindex);
					LinearLayout rowLayout = (LinearLayout) inflater.inflate(R.layout.content_column, null, false);
					rowLayout.setTag(currentCell);
					Button editButton = (Button) rowLayout.findViewById(R.id.edit);
					editButton.setTag(new PackedCell(currentCell.getSection(), currentCell.getGroup(), currentCell.getItem(), rowindex, PackedCell.NO_OPTION));
					editButton.setOnClickListener(new EditClickListener(this, callbacks));
					Button delButton = (Button) rowLayout.findViewById(R.id.delete);
					delButton.setTag(new PackedCell(currentCell.getSection(), currentCell.getGroup(), currentCell.getItem(), rowindex, PackedCell.NO_OPTION));
					delButton.setOnClickListener(new DeleteClickListener(this, deleteListener));
					((TextView) rowLayout.findViewById(R.id.subtitle)).setText(row.getDisplayValue());
					addColumnValues(inflater, columnTemplate, row, rowindex, rowLayout, currentCell);
					tableLayout.addView(rowLayout);
				}
			}
			
			Button next = (Button) contentView.findViewById(R.id.next);
			
			// Work out the cell the Next button leads to
			Subsection subs = navigationData.getSection(currentCell).getSubsection(currentCell);
			int sectionmax = navigationData.getSection(currentCell).getSubsections().size();
			int itemResult = PackedCell.NO_ITEM;
			int itemmax = subs.getSubsections().size();
			int groupResult = currentCell.getGroup();
			int sectionResult = currentCell.getSection();
			int nextItem = currentCell.getItem() + 1;
			// Example: in a section of 3 groups, group 2 without nested items gives group 3, which
			// equals 3. Next then goes to group 0 of the next section, or to the plan after the
			// last section. At nested item 1 of 4, nextItem is 2 and Next stays in the group. At
			// item 3, nextItem equals 4 and Next moves to the next group.
			if (!subs.hasSubsections() || (nextItem == itemmax)) {
				itemResult = PackedCell.NO_ITEM;
				groupResult++;
				if (groupResult == sectionmax) {
					groupResult = 0;
					sectionResult++;
					if (sectionResult == navigationData.getSections().size()) {
						sectionResult = PackedCell.PLAN_SECTION;
						groupResult = 0;
					}
				}
					// The target opens at nested item 0 when the target group has nested
					// subsections; otherwise, and for the plan, it stays NO_ITEM.
					if (sectionResult != PackedCell.PLAN_SECTION && navigationData.getSections().get(sectionResult).getSubsections().get(groupResult).hasSubsections()) {
						itemResult = 0;
					}
				
			} else {
				itemResult = nextItem;
			}			
			next.setTag(new PackedCell(sectionResult, groupResult, itemResult));
			next.setOnClickListener(new NextClickListener(this, saveListener));

			RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.section_status);
			
			// Preselects the radio that matches the stored completion code; code 0 leaves neither
			// checked.
			if (table.getCompleteCode() == 2) {
				radioGroup.check(R.id.radio_complete);
			} else if (table.getCompleteCode() == 1) {
				radioGroup.check(R.id.radio_NA);
			}
			
			RadioClickListener listener = new RadioClickListener(this, radioGroup, table, radioChangeListener);
			
			((RadioButton) contentView.findViewById(R.id.radio_complete)).setOnClickListener(listener);
			((RadioButton) contentView.findViewById(R.id.radio_NA)).setOnClickListener(listener);
			
			// The checked-change listener is attached after the preselection above, so restoring
			// the stored state does not fire it.
			radioGroup.setOnCheckedChangeListener(new StatusChangeListener(this, table));

		} else if (currentCell.getGroup() == PackedCell.WEBSITE_GROUP) {
			// The main website has no completion status, so its status bar is hidden.
			contentView = (ViewGroup) inflater.inflate(R.layout.content_pane_webview, layout, attachToRoot);
			contentView.findViewById(R.id.section_status_bar).setVisibility(View.GONE);
			WebView pageView = (WebView) contentView.findViewById(R.id.webview);
			configureWebView(pageView, inflater.getContext());
			pageView.loadUrl("http://www.gartania.gov.au/");
		} else if (currentCell.getSection() == PackedCell.PLAN_SECTION){
			// The report is regenerated from the current user rows each time the plan opens, then
			// shown from its file.
			File file = new ReportExporter(context).exportHtml(progressTracker, navigationData);
			contentView = (ViewGroup) inflater.inflate(R.layout.content_report, layout, attachToRoot);
			WebView pageView = (WebView) contentView.findViewById(R.id.webview);
			pageView.loadUrl("file://" + file.getAbsolutePath());
			
			configureWebView(pageView, inflater.getContext());
		} else if (currentCell.getSection() == PackedCell.RESOURCES_SECTION) {
			// Resources reuse the landing web view, so the landing layout is the pane returned.
			// The two app links load without configureWebView's zoom settings, while the four
			// resource links use them. URL indexes 0 to 5 follow the button order in
			// buildBusinessResources.
			loadWebView(webView, inflater.getContext(), saveListener);
			if (currentCell.getGroup() == PackedCell.ABOUT_GROUP || currentCell.getGroup() == PackedCell.NO_GROUP) {
				webView.loadUrl("file:///android_asset/HTML/about.html");
				return contentView;
			}
			else if (currentCell.getGroup() == PackedCell.APP_ONE_GROUP) {
				webView.loadUrl(context.getResources().getStringArray(R.array.bus_gov_res_urls)[0]);
			} else if (currentCell.getGroup() == PackedCell.APP_TWO_GROUP) {
				webView.loadUrl(context.getResources().getStringArray(R.array.bus_gov_res_urls)[1]);
			} else {
				configureWebView(webView, inflater.getContext());
				String[] urls = context.getResources().getStringArray(R.array.bus_gov_res_urls);
					if (currentCell.getGroup() == PackedCell.RESOURCE_ONE_GROUP) {
						webView.loadUrl(urls[2]);
					} else if (currentCell.getGroup() == PackedCell.RESOURCE_TWO_GROUP) {
						webView.loadUrl(urls[3]);
					} else if (currentCell.getGroup() == PackedCell.RESOURCE_THREE_GROUP) {
						webView.loadUrl(urls[4]);
					} else if (currentCell.getGroup() == PackedCell.RESOURCE_FOUR_GROUP) {
						webView.loadUrl(urls[5]);
					}
				
			}
		} else if (currentCell.getSection() == PackedCell.SOCIAL_SECTION) {
			// Social pages also hide the status bar and open the page for the group. Any other
			// group leaves the web view empty.
			contentView = (ViewGroup) inflater.inflate(R.layout.content_pane_webview, layout, attachToRoot);
			contentView.findViewById(R.id.section_status_bar).setVisibility(View.GONE);
			WebView pageView = (WebView) contentView.findViewById(R.id.webview);
			configureWebView(pageView, inflater.getContext());
			if (currentCell.getGroup() == PackedCell.LIVE_CHAT_GROUP) {
				pageView.loadUrl("http://www.gartania.gov.au/contact-us/Pages/web-chat.aspx");
			} else if (currentCell.getGroup() == PackedCell.SUBSCRIBE_GROUP) {
				pageView.loadUrl("http://www.gartania.gov.au/news-and-updates/pages/subscribe.aspx");
			} else if (currentCell.getGroup() == PackedCell.LEGAL_NOTICES_GROUP) {
				pageView.loadUrl("http://www.gartania.gov.au/about-businessgovau/legal-notices/Pages/default.aspx");
			}
		}
		return contentView;
	}

	/**
	 * Builds the form for one row, chosen by the cell's sub-item index, with one input per column.
	 * Each input is a date picker, a set of checkboxes acting as a single choice, or a text field.
	 * Values come from savedState when it is given, keyed by the column index as a string, and
	 * otherwise from the stored row.
	 */
	public ViewGroup createEditPane(LayoutInflater inflater, PackedCell currentCell, Bundle savedState) {
		ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.content_edit_pane, null);
		LinearLayout paneContainer = (LinearLayout) contentView.findViewById(R.id.content_pane_container);
		ArrayList<FieldDescriptor> data;
		// Cells with a nested item use that item's columns.
		if (currentCell.getItem() != PackedCell.NO_ITEM) {
			data = navigationData.getSection(currentCell).getSubsection(currentCell).getSubsection(currentCell).getTable().getColumns();
		} else {
			data = navigationData.getSection(currentCell).getSubsection(currentCell).getTable().getColumns();
		}
		UserTable table = progressTracker.getTable(currentCell);
		ArrayList<TableRow> rows = table.getRows();
		// A sub-item index one past the last row means a new row, so a blank row with one empty
		// string per column is appended first. With 2 rows, index 2 appends the row at index 2.
		if (currentCell.getSubItem() == table.getRows().size()) {
			String[] newRow = new String[data.size()];
			for (int i = 0; i < data.size(); i++) {
				newRow[i] = "";
			}
			table.addRow(newRow);
		}
		for (int i = 0; i < data.size(); i++) {
			String value = "";
			Object mapObj = null;
			// Saved state replaces stored values entirely, so value stays empty whenever
			// savedState is present.
			if (savedState != null) {
				mapObj = savedState.get("" + i);
			} else {
				value = rows.get(currentCell.getSubItem()).strings[i];
			}
			FieldDescriptor column = data.get(i);
			LinearLayout contentText = (LinearLayout) inflater.inflate(R.layout.input_form, null, false);
			((TextView) contentText.findViewById(R.id.title)).setText(column.title);
			ImageButton help = (ImageButton) contentText.findViewById(R.id.hint);
			help.setTag(i);
			help.setOnClickListener(new HintClickListener(this, inflater, currentCell));
			LinearLayout inputLayout = (LinearLayout) contentText.findViewById(R.id.data_form);
			if (column.date) {
				inputLayout.setTag("date");
				DatePicker picker = new DatePicker(context);
				picker.setCalendarViewShown(false);
				picker.setBackgroundColor(context.getResources().getColor(R.color.action_bar_colour));
				if ((mapObj != null) || (!value.equals(""))) {
					String[] dates = null;
					if (mapObj != null) {
						dates = ((String) mapObj).split("-");
					} else {
						dates = value.split("-");
					}
					// Both sources are day-month-year with a zero-based month, which updateDate
					// takes as year, month, day. addColumnValues adds 1 only for display.
					picker.updateDate(Integer.parseInt(dates[2]), Integer.parseInt(dates[1]), Integer.parseInt(dates[0]));
				}
				inputLayout.addView(picker);
			} else if (column.values != null){
				inputLayout.setTag("values");
				LinearLayout checkboxLayout = new LinearLayout(context);
				checkboxLayout.setOrientation(LinearLayout.VERTICAL);
				inputLayout.addView(checkboxLayout);
				String[] values = column.getValues();
				// The first checkbox is checked by default, and a saved index or a stored value
				// overrides it.
				int checkedId = -1;
				if (values != null) {
					for (int j = 0; j < values.length; j++) {
						CheckBox cb = new CheckBox(context);
						CheckBox.OnCheckedChangeListener changeListener = new CheckChangeListener(this, checkboxLayout);
						cb.setOnCheckedChangeListener(changeListener);
						cb.setId((int) (Math.random() * 10000));
						if (j == 0) {
							checkedId = cb.getId();
						}
						cb.setText(values[j]);
						cb.setTextColor(Color.BLACK);
						cb.setTag(j);
						checkboxLayout.addView(cb);
					}
				}
				if (mapObj != null) {
					// Saved state holds the chosen index as an Integer, while the stored row holds
					// it as a digit string.
					checkedId = checkboxLayout.getChildAt((Integer) mapObj).getId();
				} else if (value != null && !value.equals("")) {
					checkedId = checkboxLayout.getChildAt(Integer.parseInt(value)).getId();
				}
				if (checkedId != -1) {
					((CheckBox) checkboxLayout.findViewById(checkedId)).setChecked(true);
				}
			} else {
				inputLayout.setTag("text");
				EditText text = (EditText) inflater.inflate(R.layout.input_field, null);
				text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				// Numbered columns accept digits only and are prefilled with the row count. A
				// saved or stored value then overrides it.
				if (column.numbered) {
					text.setInputType(InputType.TYPE_CLASS_NUMBER);
					text.setText("" + (rows.size()));
				}
				
				if (mapObj != null) {
					text.setText((CharSequence) mapObj);
				} else if (!value.equals("")) {
					text.setText(value);
				}
				inputLayout.addView(text);
			}
			paneContainer.addView(contentText);
		}
		return contentView;
	}

	/**
	 * Configures a button that already exists in view: icon, title, optional subtitle, background
	 * and click tag. A backgroundId of -1 gives main_button, and a subtitleId of -1 leaves the
	 * subtitle as inflated.
	 */
	public RelativeLayout setupButton(ViewGroup view, int layoutId, int iconId, int titleId, int subtitleId, int backgroundId, PackedCell cell, View.OnClickListener clickListener) {
		RelativeLayout button = (RelativeLayout) view.findViewById(layoutId);
		((ImageView) button.findViewById(R.id.icon)).setImageResource(iconId);
		if (backgroundId == -1) {
			button.setBackgroundResource(R.drawable.main_button);
		} else {
			button.setBackgroundResource(backgroundId);
		}
		((TextView) button.findViewById(R.id.title)).setText(titleId);
		if (subtitleId != -1) {
			((TextView) button.findViewById(R.id.subtitle)).setText(subtitleId);
		}
		button.setTag(cell);
		button.setOnClickListener(clickListener);
		return button;
	}

	/**
	 * Same as setupButton, with the standalone main_button background.
	 */
	public RelativeLayout setupPlainButton(ViewGroup view, int layoutId, int iconId, int titleId, int subtitleId, PackedCell cell, View.OnClickListener clickListener) {
		return setupButton(view, layoutId, iconId, titleId, subtitleId, -1, cell, clickListener);
	}

	/**
	 * Adds the action-bar items for the cell and returns those it added. Form cells get Help alone
	 * for single-row tables, Add and Help for multi-row tables, navigation items when the group
	 * has a linked page, or Accept while a row is edited. Cells passing isWithinRange get
	 * navigation items, and other cells show share, social and settings from the menu resource.
	 */
	public ArrayList buildMenuItems(PackedCell currentCell, Menu menu) {
		ArrayList menuItems = new ArrayList();
		
		// Social starts hidden and is shown again only in the final branch.
		menu.findItem(R.id.social).setVisible(false);
		
		if (currentCell.isBeforeLimit()) {
			if (currentCell.getGroup() != PackedCell.NO_GROUP) {
				// Without a row index the table itself is shown; with one, a row is being edited
				// and only Accept is offered.
				if (currentCell.getSubItem() == PackedCell.NO_ROW) {	
					Subsection selected = navigationData.getSection(currentCell).getSubsection(currentCell);
					Table tableInfo = selected.hasSubsections() ? selected.getSubsection(currentCell).getTable() : selected.getTable();				
					if (tableInfo.isSingleRow()) {
						if (selected.hasHref()) {
							addNavigationItems(menu, menuItems);						
						} else {
							MenuItem help = menu.add(MENU_GROUP, MENU_HELP, MENU_HELP, "Help").setIcon(R.drawable.help);
							help.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
							menuItems.add(help);
						}
						
					} else {
						if (selected.hasHref()) {
							addNavigationItems(menu, menuItems);
						} else {
							MenuItem add = menu.add(MENU_GROUP, MENU_ADD, MENU_ADD, "Add").setIcon(R.drawable.contentnew);
							add.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
							menuItems.add(add);
							MenuItem help = menu.add(MENU_GROUP, MENU_HELP, MENU_HELP, "Help").setIcon(R.drawable.help);
							help.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
							menuItems.add(help);
						}
					}
				} else {
					MenuItem accept = menu.add(MENU_GROUP, MENU_ACCEPT, MENU_ACCEPT, "Accept").setIcon(R.drawable.navigationaccept);
					accept.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
					menuItems.add(accept);
				}
			}
		} else if (currentCell.isWithinRange()) {
			addNavigationItems(menu, menuItems);
		} else {		
			menu.findItem(R.id.social).setVisible(true);
			menu.findItem(R.id.share).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
			menu.findItem(R.id.social).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
			menu.findItem(R.id.settings).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
		return menuItems;		
	}

	/**
	 * Steps the last loaded web view back a page; does nothing when none is loaded.
	 */
	public void goBack() {
		if (webView != null) {
			this.webView.goBack();
		}
	}
	
	/**
	 * Shows help for the current cell from a bundled page named after its title. The name is
	 * lowercased, with whitespace, &, / and . removed, so Sales & Marketing loads
	 * salesmarketing.htm. The home section shows no dialog.
	 */
	public void showHelpDialog(LayoutInflater inflater, PackedCell currentCell) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(inflater.getContext());
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.help_dialog, null);
		TextView titleView = (TextView) layout.findViewById(R.id.title);
		WebView textView = (WebView) layout.findViewById(R.id.content);
		
		if (currentCell.getSection() != PackedCell.HOME_SECTION) {
			Subsection subsection = navigationData.getRow(currentCell);
			String title;
			if (subsection.hasSubsections()) {
				title = subsection.getSubsection(currentCell).getTitle();
			} else {
				title = subsection.getTitle();
			}
			// An empty title falls back to the section title, which then also names the help page.
			if (title.equals("")) {
				title = navigationData.getSection(currentCell).getTitle();
			}
			titleView.setText(title);
			
			String url = "file:///android_asset/" + title.toLowerCase().replaceAll("[\\s&/.]", "") + ".htm";
			textView.loadUrl(url);
			
			AlertDialog alertDialog = dialog.setView(layout).create();
			alertDialog.show();
		}
	}

	/**
	 * Clears and rebuilds the side list for the cell. Home, plan and single-group sections show
	 * the section list, and resources and social show their own panes. Other sections show their
	 * groups, or the nested items when the cell has an item index. The logo button is tagged with
	 * WEBSITE_GROUP to open the main website, and every branch but resources resizes it.
	 */
	public void populateSideList(ViewGroup sidePaneView, LayoutInflater inflater, PackedCell cell, View.OnClickListener clickListener, ViewGroup layout) {
		int subsectionCount = 0;
		LinearLayout sideList = (LinearLayout) sidePaneView.findViewById(R.id.side_pane_list);
		
		// Shown again here because the resources pane hides the bottom buttons.
		sidePaneView.findViewById(R.id.bottom_buts).setVisibility(View.VISIBLE);
		sideList.removeAllViews();
		int section = cell.getSection();
		ImageView button = (ImageView) sidePaneView.findViewById(R.id.buss_gov_button);
		button.setTag(new PackedCell(cell.getSection(), PackedCell.WEBSITE_GROUP));
		button.setOnClickListener(clickListener);
		if (section != PackedCell.HOME_SECTION) {
			Section sect = navigationData.getSection(cell);
			if (sect != null) {
				subsectionCount = sect.getSubsections().size();
			}
		}
		if (section == PackedCell.HOME_SECTION || section == PackedCell.PLAN_SECTION || subsectionCount == 1) {
			setGovLogo(button);
			buildSectionButtons(sidePaneView, sideList, inflater, clickListener, cell);
		} else if (section == PackedCell.RESOURCES_SECTION){
			buildBusinessResources(sidePaneView, sideList, inflater, clickListener);
		} else if (section == PackedCell.SOCIAL_SECTION) {
			setGovLogo(button);
			buildSocialPane(sidePaneView, sideList, inflater, clickListener);
		} else {
			if (cell.getItem() == PackedCell.NO_ITEM) {
				setGovLogo(button);
				buildSubsectionButtons(sidePaneView, sideList, inflater, clickListener, cell);
			} else {
				setGovLogo(button);
				buildPlanSubsections(sidePaneView, sideList, inflater, clickListener, cell);
			}
		}
	}

	/**
	 * Steps the last loaded web view forward; does nothing when none is loaded.
	 */
	public void goForward() {
		if (webView != null) {
			this.webView.goForward();
		}

	}

	/**
	 * Reloads the page in the last loaded web view, if there is one.
	 */
	public void reload() {
		if (webView != null) {
			this.webView.reload();
		}
	}

}
