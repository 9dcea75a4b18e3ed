/*
 * Connects the views of a TrackRecordFragment layout to the fragment's fields and later lets them
 * go. bind searches the view tree held by source for each id through the finder and writes what it
 * finds into the matching field of target. unbind sets each of those fields back to null. The two
 * methods cover the same fields one for one, so the fragment may use any of them between a bind
 * and an unbind call. A view field added to the fragment has to be added in both methods here.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

/**
 * The bound on T lets one binder serve TrackRecordFragment and its subclasses, since it touches
 * only fields declared there. Those fields are package-private, so this class in the same package
 * can assign them directly.
 */
public class TrackRecordFragment$$ViewBinder<T extends com.zenvetia.teacher.modules.main.fragment.TrackRecordFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which in ButterKnife throws an
   * IllegalStateException naming the quoted field when the id is not found under source. A layout
   * missing any of these ids therefore fails here instead of leaving a null field. The quoted
   * description only feeds such error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // parent, like the six colour swatches further down, is declared as View, so the found view is
    // stored without a cast.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    // castView converts the found view to the field's declared type, here SwipeRefreshLayout, and
    // reports the quoted field if the layout holds another class under that id.
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    // The id myscrollview fills the field scrollView; the description names the field, not the id,
    // and that is what an error message would show.
    view = finder.findRequiredView(source, R.id.myscrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.myscrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rl_track_record_choose_seme, "field 'rl_track_record_choose_seme'");
    target.rl_track_record_choose_seme = finder.castView(view, R.id.rl_track_record_choose_seme, "field 'rl_track_record_choose_seme'");
    view = finder.findRequiredView(source, R.id.tv_track_record_choose_seme, "field 'tv_track_record_choose_seme'");
    target.tv_track_record_choose_seme = finder.castView(view, R.id.tv_track_record_choose_seme, "field 'tv_track_record_choose_seme'");
    view = finder.findRequiredView(source, R.id.rl_track_record_choose_stype, "field 'rl_track_record_choose_stype'");
    target.rl_track_record_choose_stype = finder.castView(view, R.id.rl_track_record_choose_stype, "field 'rl_track_record_choose_stype'");
    view = finder.findRequiredView(source, R.id.tv_track_record_choose_stype, "field 'tv_track_record_choose_stype'");
    target.tv_track_record_choose_stype = finder.castView(view, R.id.tv_track_record_choose_stype, "field 'tv_track_record_choose_stype'");
    // Both charts are PieChart views under separate ids; the fragment feeds the grade bands to
    // this one and the 参考 and 缺考 entries to the large one.
    view = finder.findRequiredView(source, R.id.piechart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.piechart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.large_piechart, "field 'mLargePieChart'");
    target.mLargePieChart = finder.castView(view, R.id.large_piechart, "field 'mLargePieChart'");
    // The swatches need no cast because the fragment only sets their background colour.
    view = finder.findRequiredView(source, R.id.v_flunk_color, "field 'v_flunk_color'");
    target.v_flunk_color = view;
    view = finder.findRequiredView(source, R.id.v_medium_color, "field 'v_medium_color'");
    target.v_medium_color = view;
    view = finder.findRequiredView(source, R.id.v_well_color, "field 'v_well_color'");
    target.v_well_color = view;
    view = finder.findRequiredView(source, R.id.v_excellent_color, "field 'v_excellent_color'");
    target.v_excellent_color = view;
    view = finder.findRequiredView(source, R.id.v_present_color, "field 'v_present_color'");
    target.v_present_color = view;
    view = finder.findRequiredView(source, R.id.v_unpresent_color, "field 'v_unpresent_color'");
    target.v_unpresent_color = view;
    // Title and percent views are cast to TextView because the fragment writes entity names and
    // rates into them.
    view = finder.findRequiredView(source, R.id.tv_flunk_title, "field 'tv_flunk_title'");
    target.tv_flunk_title = finder.castView(view, R.id.tv_flunk_title, "field 'tv_flunk_title'");
    view = finder.findRequiredView(source, R.id.tv_medium_title, "field 'tv_medium_title'");
    target.tv_medium_title = finder.castView(view, R.id.tv_medium_title, "field 'tv_medium_title'");
    view = finder.findRequiredView(source, R.id.tv_well_title, "field 'tv_well_title'");
    target.tv_well_title = finder.castView(view, R.id.tv_well_title, "field 'tv_well_title'");
    view = finder.findRequiredView(source, R.id.tv_excellent_title, "field 'tv_excellent_title'");
    target.tv_excellent_title = finder.castView(view, R.id.tv_excellent_title, "field 'tv_excellent_title'");
    view = finder.findRequiredView(source, R.id.tv_present_title, "field 'tv_present_title'");
    target.tv_present_title = finder.castView(view, R.id.tv_present_title, "field 'tv_present_title'");
    view = finder.findRequiredView(source, R.id.tv_unpresent_title, "field 'tv_unpresent_title'");
    target.tv_unpresent_title = finder.castView(view, R.id.tv_unpresent_title, "field 'tv_unpresent_title'");
    view = finder.findRequiredView(source, R.id.tv_flunk_percent, "field 'tv_flunk_percent'");
    target.tv_flunk_percent = finder.castView(view, R.id.tv_flunk_percent, "field 'tv_flunk_percent'");
    view = finder.findRequiredView(source, R.id.tv_medium_percent, "field 'tv_medium_percent'");
    target.tv_medium_percent = finder.castView(view, R.id.tv_medium_percent, "field 'tv_medium_percent'");
    view = finder.findRequiredView(source, R.id.tv_well_percent, "field 'tv_well_percent'");
    target.tv_well_percent = finder.castView(view, R.id.tv_well_percent, "field 'tv_well_percent'");
    view = finder.findRequiredView(source, R.id.tv_excellent_percent, "field 'tv_excellent_percent'");
    target.tv_excellent_percent = finder.castView(view, R.id.tv_excellent_percent, "field 'tv_excellent_percent'");
    view = finder.findRequiredView(source, R.id.tv_present_percent, "field 'tv_present_percent'");
    target.tv_present_percent = finder.castView(view, R.id.tv_present_percent, "field 'tv_present_percent'");
    view = finder.findRequiredView(source, R.id.tv_unpresent_percent, "field 'tv_unpresent_percent'");
    target.tv_unpresent_percent = finder.castView(view, R.id.tv_unpresent_percent, "field 'tv_unpresent_percent'");
    // Cast to EasyRecyclerView, the type the fragment needs for setAdapterWithProgress.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_track_record_choose_stage, "field 'rl_track_record_choose_stage'");
    target.rl_track_record_choose_stage = finder.castView(view, R.id.rl_track_record_choose_stage, "field 'rl_track_record_choose_stage'");
    view = finder.findRequiredView(source, R.id.tv_track_record_choose_stage, "field 'tv_track_record_choose_stage'");
    target.tv_track_record_choose_stage = finder.castView(view, R.id.tv_track_record_choose_stage, "field 'tv_track_record_choose_stage'");
    // The empty-data panel is cast to LinearLayout, matching the fragment field's declared type.
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
  }

  /**
   * Nulls every field that bind set, so the fragment stops holding the old view tree. Any use of
   * these fields after this call and before the next bind meets null.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.refresh_layout = null;
    target.scrollView = null;
    target.rl_track_record_choose_seme = null;
    target.tv_track_record_choose_seme = null;
    target.rl_track_record_choose_stype = null;
    target.tv_track_record_choose_stype = null;
    target.mPieChart = null;
    target.mLargePieChart = null;
    target.v_flunk_color = null;
    target.v_medium_color = null;
    target.v_well_color = null;
    target.v_excellent_color = null;
    target.v_present_color = null;
    target.v_unpresent_color = null;
    target.tv_flunk_title = null;
    target.tv_medium_title = null;
    target.tv_well_title = null;
    target.tv_excellent_title = null;
    target.tv_present_title = null;
    target.tv_unpresent_title = null;
    target.tv_flunk_percent = null;
    target.tv_medium_percent = null;
    target.tv_well_percent = null;
    target.tv_excellent_percent = null;
    target.tv_present_percent = null;
    target.tv_unpresent_percent = null;
    target.recyclerView = null;
    target.rl_track_record_choose_stage = null;
    target.tv_track_record_choose_stage = null;
    target.ll_no_data = null;
  }
}
