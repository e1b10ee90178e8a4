/*
 * Runs the main page of a desktop board-game companion. It copies a bundled SQLite database into
 * the app data folder and opens it, then fills combo boxes for grid column, grid row, condition
 * and mission. It looks up mission cards by module, mission, condition and grid cell, and shows
 * the linked paragraph text. It ticks ten sighting checkboxes from bracketed digits in that text,
 * and lists the paragraph numbers the text mentions as clickable labels that reload a paragraph.
 * All lookups share one `_query` builder and one `_cursor`, so each lookup must finish reading its
 * cursor before the next lookup overwrites it.
 */
package com.torlevo.ambushcompanion;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table: the first instance loads it from the class's
     * methods and later instances reuse it.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the FxBA only on the first call, then runs `_class_globals`: directly by reflection
     * in shell mode, otherwise through the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("com.torlevo.ambushcompanion", "com.torlevo.ambushcompanion.b4xmainpage", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public b4xdialog _dialog = null;
public B4XViewWrapper _pnlmain = null;
public B4XViewWrapper _pnlreferenced = null;
public B4XViewWrapper _pnlsightings = null;
public B4XViewWrapper _txtdpc = null;
public anywheresoftware.b4j.objects.LabelWrapper _txtparagraph = null;
public b4xcombobox _spncolumn = null;
public b4xcombobox _spnrow = null;
public b4xcombobox _spncondition = null;
public b4xcombobox _spnmission = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblparref = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblmovref = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblreferenced = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblactivation = null;
/**
 * Ten checkboxes indexed 0 to 9, so that a single digit, or the N in an "sN" event, maps straight
 * to an index.
 */
public anywheresoftware.b4j.objects.CheckboxWrapper[] _s = null;
public anywheresoftware.b4j.objects.MenuItemWrapper.MenuBarWrapper _mnubar = null;
public anywheresoftware.b4j.objects.SQL _sql = null;
/**
 * Shared by all lookups: each one reinitializes `_query` and replaces `_cursor`, so a caller must
 * read its row before calling `_getparagraph` or another lookup.
 */
public anywheresoftware.b4a.keywords.StringBuilderWrapper _query = null;
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cursor = null;
public int _rowcount = 0;
/**
 * `_modules` and `_missions` are parallel arrays in the same order as the mission combo items, so
 * one selected index reads both.
 */
public String[] _modules = null;
public int[] _missions = null;
public String _activemodule = "";
public int _activemission = 0;
public String _notexist = "";
public String _eventtext = "";
public String _neweventtext = "";
public anywheresoftware.b4a.keywords.StringBuilderWrapper _randomnum = null;
public int _paragraph_ref = 0;
public b4xlongtexttemplate _helpabouttexts = null;
public String _aboutversion = "";
public int _vgap = 0;
public b4j.example.dateutils _dateutils = null;
public b4j.example.cssutils _cssutils = null;
public com.torlevo.ambushcompanion.main _main = null;
public com.torlevo.ambushcompanion.b4xpages _b4xpages = null;
public com.torlevo.ambushcompanion.b4xcollections _b4xcollections = null;
public com.torlevo.ambushcompanion.xuiviewsutils _xuiviewsutils = null;
/**
 * Order matters: the layout must load before any view is used, and the database must be opened
 * before the mission and activation queries at the end.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
int _x = 0;
int _y = 0;
int _d = 0;
int _i = 0;
String[] _col = null;
String[] _missionnames = null;
int _counter = 0;
_root = _root1;
_root.LoadLayout("Ambush",ba);
_dialog._initialize(ba,_root);
_dialog._title = "Ambush! Companion";
_b4xpages._settitle(_b4xpages._mainpage(),"Ambush! Companion");
_helpabouttexts._initialize(ba);
_xui.SetDataFolder("AmbushCompanion");
// The copy runs on every page creation, before the database is opened from the data folder rather
// than from assets.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"AmbushDB.db",_xui.getDefaultFolder(),"AmbushDB.db");
_sql.InitializeSQLite(_xui.getDefaultFolder(),"AmbushDB.db",anywheresoftware.b4a.keywords.Common.False);
_x = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12));
_y = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
// gap between the two rows of sighting checkboxes
_d = (int) (_vgap*2);
// Lays out two rows of five: x is 12dip plus (i%5)*60dip, and at i=5 y moves down by one checkbox
// height plus `_d`. For example, i=7 gives x=132dip on the second row.
for (_i = 0; _i < _s.length; _i++) {
if (_i==5) { 
_y = (int) (_y+_s[(int) (0)].getHeight()+_d);
 };
// The event name "s0".."s9" matches the index, and the checkbox shows that same text.
_s[_i].Initialize(ba,"s"+BA.NumberToString(_i));
_s[_i].setText("s"+BA.NumberToString(_i));
_s[_i].setTextSize((double) (13));
_pnlsightings.AddView((javafx.scene.Node)(_s[_i].getObject()),(double) (_x+(_i%5)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(double) (_y),(double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_s[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_s[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
// Chr(65+i) for i=0..24 gives the column letters A to Y.
_col = new String[(int) (25)];
java.util.Arrays.fill(_col,"");
for (_i = 0; _i < _col.length; _i++) {
_col[_i] = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (65+_i)));
 }
_spncolumn._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(_col));
final String[] _rownames = new String[(int) (19)];
java.util.Arrays.fill(_rownames,"");
for (_i = 0; _i < _rownames.length; _i++) {
// Zero-pads the first nine rows, so i=8 gives "09" and i=9 gives "10"; this keeps row text in the
// two-digit form used in the rowcolumn key, e.g. "C-07".
if (_i<9) { 
_rownames[_i] = "0"+BA.NumberToString((_i+1));
 }else {
_rownames[_i] = BA.NumberToString((_i+1));
 };
 }
_spnrow._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(_rownames));
// The row count sizes the three arrays below, and the cursor loop then fills them by position.
_rowcount = (int) (Double.parseDouble(_sql.ExecQuerySingleResult("SELECT COUNT(*) FROM AmbMissions")));
_query.Initialize();
_query.Append("SELECT module, missionnumber, missionname FROM AmbMissions");
_cursor = _sql.ExecQuery(_query.ToString());
_modules = new String[_rowcount];
java.util.Arrays.fill(_modules,"");
_missions = new int[_rowcount];
_missionnames = new String[_rowcount];
java.util.Arrays.fill(_missionnames,"");
_counter = 0;
while (_cursor.NextRow()) {
_modules[_counter] = _cursor.GetString("module");
_missions[_counter] = _cursor.GetInt("missionnumber");
// Display text has the form "<module> mission <n>: <name>", while `_modules` and `_missions` keep
// the raw key values.
_missionnames[_counter] = _cursor.GetString("module")+" mission "+BA.NumberToString(_cursor.GetInt("missionnumber"))+": "+_cursor.GetString("missionname");
_counter = (int) (_counter+1);
 }
;
_spnmission._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(_missionnames));
_cursor.Close();
_spnmission._setselectedindex((int) (0));
_spncondition._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"1","2","3","4","5","6"}));
_spncondition._setselectedindex((int) (0));
// Shows the activation level for the first condition as soon as the page opens.
_getactivationlevel();
return "";
}
/**
 * "About" loads about.txt and puts `_aboutversion` in place of each "VVV"; "Help" loads help.txt.
 * Both are shown in the dialog, sized to 80% of the main panel.
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
String _text = "";
_text = "";
switch (BA.switchObjectToInt(_tag,"About","Help")) {
case 0: {
_text = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"about.txt");
_helpabouttexts._text = _text.replace("VVV",_aboutversion);
 break; }
case 1: {
_helpabouttexts._text = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.txt");
 break; }
}
;
_helpabouttexts._customlistview1._defaulttextbackgroundcolor = _xui.Color_ARGB((int) (255),(int) (112),(int) (176),(int) (115));
_helpabouttexts._customlistview1._defaulttextcolor = _xui.Color_Black;
_helpabouttexts._resize((int) (_pnlmain.getWidth()*0.8),(int) (_pnlmain.getHeight()*0.8));
_dialog._titlebarcolor = _xui.Color_ARGB((int) (255),(int) (112),(int) (153),(int) (115));
_dialog._showtemplate(_helpabouttexts,"OK","","");
return "";
}
/**
 * Builds the grid key from the column and row combos, fetches the matching card and branches on
 * its event text. A card with no match shows `_notexist`.
 */
public String  _btncheck_click() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _rowcolumn = null;
String _movementref = "";
_rowcolumn = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_movementref = "";
_txtdpc.setText("");
_rowcolumn.Initialize();
// Column "C" and row "07" give the key "C-07".
_rowcolumn.Append(_spncolumn._getselecteditem()+"-"+_spnrow._getselecteditem());
_query.Initialize();
_query.Append("SELECT eventtext, paragraph_ref, movement_ref FROM AmbMissionCards WHERE module = ? AND mission = ? AND condition = ? AND rowcolumn = ?");
_cursor = _sql.ExecQuery2(_query.ToString(),anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new String[]{_activemodule,BA.NumberToString(_activemission),_spncondition._getselecteditem(),_rowcolumn.ToString()})));
if (_cursor.NextRow()) { 
_eventtext = _cursor.GetString("eventtext");
_paragraph_ref = _cursor.GetInt("paragraph_ref");
_movementref = _cursor.GetString("movement_ref");
// Closed here, as the lookups below reuse _cursor; the Close at the end covers a missing card.
_cursor.Close();
// A paragraph reference of 0 or less shows the event text alone, e.g. "EVENT"; otherwise the
// number is appended, e.g. "s3 215".
if (_paragraph_ref>0) { 
_lblparref.setText(_eventtext+" "+BA.NumberToString(_paragraph_ref));
 }else {
_lblparref.setText(_eventtext);
 };
_lblmovref.setText(_movementref);
// Cases 0 to 2 are "NONE", "EVENT" and the empty string; cases 3 to 12 are the sighting events
// "s0" to "s9".
switch (BA.switchObjectToInt(_eventtext,"NONE","EVENT","","s0","s1","s2","s3","s4","s5","s6","s7","s8","s9")) {
case 0: {
_txtparagraph.setText("(nothing happens)");
 break; }
case 1: {
_randomevent();
 break; }
case 2: {
// Empty event text means a plain paragraph reference. The paragraph is set before the two scans,
// since both read `_txtparagraph`.
_txtparagraph.setText(_getparagraph(_activemodule,_paragraph_ref));
_checksightings();
_findparagraphs();
 break; }
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
case 10: 
case 11: 
case 12: {
// "sN" events only show their paragraph until sighting N is checked
if (_s[(int) (Double.parseDouble(_eventtext.substring((int) (1))))].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_txtparagraph.setText(_getparagraph(_activemodule,_paragraph_ref));
_checksightings();
_findparagraphs();
 }else {
_txtparagraph.setText("(nothing new)");
 };
 break; }
}
;
 }else {
_txtparagraph.setText(_notexist);
 };
_cursor.Close();
return "";
}
public String  _btnroundsevent_click() throws Exception{
_randomevent();
return "";
}
/**
 * Scans from the first "[" to the first "]", inclusive, and ticks the checkbox for each digit
 * found; "[2,5]" ticks s2 and s5. If "]" comes before "[", the loop does not run.
 */
public String  _checksightings() throws Exception{
int _pstart = 0;
int _pend = 0;
String _testchar = "";
int _p = 0;
_pstart = _txtparagraph.getText().indexOf("[");
_pend = _txtparagraph.getText().indexOf("]");
_testchar = "";
_p = 0;
if (_pstart==-1 || _pend==-1) { 
return "";};
// every digit between the brackets marks the matching sighting as seen
for (_p = _pstart; _p <= _pend; _p++) {
_testchar = _txtparagraph.getText().substring(_p,(int) (_p+1));
// Codes 48 to 57 are the ASCII digits 0 to 9, so only digit characters reach the array index.
if (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_testchar))>=48 && anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_testchar))<=57) { 
_s[(int) (Double.parseDouble(_testchar))].setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
 }
return "";
}
/**
 * Sets the field defaults. The active module and mission 1 apply until the mission combo changes
 * them.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_dialog = new b4xdialog();
_pnlmain = new B4XViewWrapper();
_pnlreferenced = new B4XViewWrapper();
_pnlsightings = new B4XViewWrapper();
_txtdpc = new B4XViewWrapper();
_txtparagraph = new anywheresoftware.b4j.objects.LabelWrapper();
_spncolumn = new b4xcombobox();
_spnrow = new b4xcombobox();
_spncondition = new b4xcombobox();
_spnmission = new b4xcombobox();
_lblparref = new anywheresoftware.b4j.objects.LabelWrapper();
_lblmovref = new anywheresoftware.b4j.objects.LabelWrapper();
_lblreferenced = new anywheresoftware.b4j.objects.LabelWrapper();
_lblactivation = new anywheresoftware.b4j.objects.LabelWrapper();
_s = new anywheresoftware.b4j.objects.CheckboxWrapper[(int) (10)];
for (int i = 0; i < _s.length; i++) {
_s[i] = new anywheresoftware.b4j.objects.CheckboxWrapper();
}
_mnubar = new anywheresoftware.b4j.objects.MenuItemWrapper.MenuBarWrapper();
_sql = new anywheresoftware.b4j.objects.SQL();
_query = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_cursor = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rowcount = 0;
_modules = new String[(int) (0)];
java.util.Arrays.fill(_modules,"");
_missions = new int[(int) (0)];
;
_activemodule = "Ambush!";
_activemission = (int) (1);
_notexist = "This condition doesn't exist in this scenario, or the scenario is not available in the database.";
_eventtext = "";
_neweventtext = "";
_randomnum = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_paragraph_ref = 0;
_helpabouttexts = new b4xlongtexttemplate();
_aboutversion = "1.0";
// `_vgap` is 10dip, so the gap between the checkbox rows is 20dip.
_vgap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
return "";
}
/**
 * Clears the referenced-paragraph labels and the text fields, but leaves the sighting checkboxes
 * ticked across condition and mission changes.
 */
public String  _cleanup() throws Exception{
_pnlreferenced.RemoveAllViews();
_txtdpc.setText("");
_txtparagraph.setText("");
_lblparref.setText("");
_lblmovref.setText("");
return "";
}
/**
 * Collects distinct regex matches in order of first appearance and adds one clickable label per
 * match. Each label's text includes the leading space of its match.
 */
public String  _findparagraphs() throws Exception{
String _pattern = "";
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
anywheresoftware.b4a.objects.collections.List _refs = null;
anywheresoftware.b4j.objects.LabelWrapper[] _lbl = null;
int _i = 0;
// paragraph references in the text: a space followed by 3 or 4 digits (up to 1999)
_pattern = " 1?\\d\\d\\d";
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_refs = new anywheresoftware.b4a.objects.collections.List();
_refs.Initialize();
_pnlreferenced.RemoveAllViews();
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(_pattern,_txtparagraph.getText());
while (_m.Find()) {
// Keeps only the first of any repeated matches, so " 123" found twice gives one label.
if (_refs.IndexOf((Object)(_m.getMatch()))==-1) { 
_refs.Add((Object)(_m.getMatch()));
 };
 }
;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper[_refs.getSize()];
for (int i = 0; i < _lbl.length; i++) {
_lbl[i] = new anywheresoftware.b4j.objects.LabelWrapper();
}
for (_i = 0; _i < _refs.getSize(); _i++) {
// The event name routes label clicks to `_txtreferenced_click` and `_txtreferenced_mouseclicked`.
_lbl[_i].Initialize(ba,"txtReferenced");
_lbl[_i].setText(BA.ObjectToString(_refs.Get(_i)));
_lbl[_i].setTextSize((double) (15));
// Labels sit at y=5dip, and x is (i%5)*45dip; for example, index 2 gives 90dip.
_pnlreferenced.AddView((javafx.scene.Node)(_lbl[_i].getObject()),(double) ((_i%5)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),(double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
 }
return "";
}
/**
 * Reads the first card for the current module, mission and condition. An activation level of "4"
 * shows as "0-4", an empty one shows "N/A", and no card puts `_notexist` into the paragraph.
 */
public String  _getactivationlevel() throws Exception{
String _activationlevel = "";
_activationlevel = "";
_query = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_query.Initialize();
_query.Append("SELECT activationlevel FROM AmbMissionCards WHERE module = ? AND mission = ? AND condition = ? LIMIT 1");
_cursor = _sql.ExecQuery2(_query.ToString(),anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new String[]{_activemodule,BA.NumberToString(_activemission),_spncondition._getselecteditem()})));
if (_cursor.NextRow()) { 
_activationlevel = _cursor.GetString("activationlevel");
if ((_activationlevel).equals("")) { 
_lblactivation.setText("N/A");
 }else {
_lblactivation.setText("0-"+_activationlevel);
 };
 }else {
_txtparagraph.setText(_notexist);
 };
_cursor.Close();
return "";
}
/**
 * Returns the paragraph text for the module and number, or "" if no row exists. It closes
 * `_cursor` on both paths before returning.
 */
public String  _getparagraph(String _module2,int _paragraphnum) throws Exception{
String _p = "";
_p = "";
_query.Initialize();
_query.Append("SELECT paragraphtext FROM AmbParagraphs WHERE module = ? AND paragraphnumber = ?");
_cursor = _sql.ExecQuery2(_query.ToString(),anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new String[]{_module2,BA.NumberToString(_paragraphnum)})));
if (_cursor.NextRow()) { 
_p = _cursor.GetString("paragraphtext");
_cursor.Close();
// the database stores line breaks as literal "\n"
return _p.replace("\\n",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)));
 }else {
_cursor.Close();
return "";
 }
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Forwards the clicked menu item's tag ("About" or "Help") to the menu handler.
 */
public String  _mnubar_action() throws Exception{
Object _sender = null;
_sender = anywheresoftware.b4a.keywords.Common.Sender(ba);
_b4xpage_menuclick(BA.ObjectToString(((anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper(), (javafx.scene.control.MenuItem)(_sender))).getTag()));
return "";
}
/**
 * Rolls a number, loads the card whose key is "RE-" plus the zero-padded roll, and shows its
 * paragraph in the same way as `_btncheck_click`.
 */
public String  _randomevent() throws Exception{
_randomnum.Initialize();
// B4X Rnd returns values from the minimum up to one less than the maximum, so the roll is 0 to 19.
_randomnum.Append(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (20))));
_lblparref.setText("");
_lblmovref.setText("");
// Pads the roll to two digits, so 7 becomes "07" and the key becomes "RE-07".
if (Double.parseDouble((_randomnum.ToString()))<10) { 
_randomnum.Insert((int) (0),"0");};
// The label was just cleared, so it reads, for example, " (07)".
_lblparref.setText(_lblparref.getText()+" ("+_randomnum.ToString()+")");
_query.Initialize();
_query.Append("SELECT eventtext, paragraph_ref, movement_ref FROM AmbMissionCards WHERE module = ? AND mission = ? AND condition = ? AND rowcolumn = ?");
_cursor = _sql.ExecQuery2(_query.ToString(),anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new String[]{_activemodule,BA.NumberToString(_activemission),_spncondition._getselecteditem(),"RE-"+BA.ObjectToString(_randomnum)})));
if (_cursor.NextRow()) { 
_paragraph_ref = _cursor.GetInt("paragraph_ref");
_neweventtext = _cursor.GetString("eventtext");
// Closed here, as _getparagraph reuses _cursor; the Close at the end covers a missing card.
_cursor.Close();
// A paragraph reference of 0 means the card has no text, so a fixed message is shown instead.
if (_paragraph_ref>0) { 
// An event text starting with "s" is a sighting event: it only shows its paragraph while that
// sighting is unticked, as in `_btncheck_click`.
if (_neweventtext.length()>0 && (_neweventtext.substring((int) (0),(int) (1))).equals("s")) { 
if (_s[(int) (Double.parseDouble(_neweventtext.substring((int) (1))))].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_txtparagraph.setText(_getparagraph(_activemodule,_paragraph_ref));
 }else {
_txtparagraph.setText("(nothing new)");
 };
 }else {
_txtparagraph.setText(_getparagraph(_activemodule,_paragraph_ref));
 };
 }else {
_txtparagraph.setText("(nothing happens)");
 };
// Runs even after a fixed message, which clears the old referenced labels, since that message
// holds no three-digit numbers.
_findparagraphs();
_checksightings();
 };
_cursor.Close();
return "";
}
/**
 * A new condition changes which cards apply, so the old results are cleared and the activation
 * level is read again.
 */
public String  _spncondition_selectedindexchanged(int _index) throws Exception{
_cleanup();
_getactivationlevel();
return "";
}
public String  _spnmission_selectedindexchanged(int _index) throws Exception{
// The selected index reads both parallel arrays, so the module and mission always come from the
// same database row.
_activemodule = _modules[_spnmission._getselectedindex()];
_activemission = _missions[_spnmission._getselectedindex()];
_cleanup();
_getactivationlevel();
return "";
}
/**
 * Selects the text so that the next typing replaces the number, then loads the paragraph.
 */
public String  _txtdpc_action() throws Exception{
_txtdpc.SelectAll();
_txtdpc_enterpressed();
return "";
}
/**
 * Clamps the entry before looking it up: "1500" becomes "1000", a negative value clears the field,
 * and empty input does nothing.
 */
public String  _txtdpc_enterpressed() throws Exception{
if ((_txtdpc.getText()).equals("")) { 
return "";};
if (Double.parseDouble(_txtdpc.getText())>1000) { 
_txtdpc.setText(BA.NumberToString(1000));};
if (Double.parseDouble(_txtdpc.getText())<0) { 
_txtdpc.setText("");
return "";};
_lblparref.setText(_txtdpc.getText());
// Casting to int drops any fraction, so "12.7" loads paragraph 12.
_txtparagraph.setText(_getparagraph(_activemodule,(int) (Double.parseDouble(_txtdpc.getText()))));
_checksightings();
_findparagraphs();
return "";
}
public String  _txtdpc_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_txtdpc.SelectAll();};
return "";
}
/**
 * Copies the clicked label's number into the entry field and reuses the Enter path.
 * Double.parseDouble ignores the label's leading space, so " 215" parses as 215.
 */
public String  _txtreferenced_click() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l = (anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_l, (javafx.scene.control.Label)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_txtdpc.setText(_l.getText());
_txtdpc_enterpressed();
return "";
}
public String  _txtreferenced_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
_txtreferenced_click();
return "";
}
/**
 * Handles only B4XPAGE_CREATED directly; any other sub name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that code reading the sender during this call gets it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
