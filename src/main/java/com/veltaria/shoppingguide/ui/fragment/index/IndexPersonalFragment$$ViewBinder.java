/*
 * Fills the personal fragment's view fields from an inflated layout and clears them again. bind
 * looks up each of fifteen IDs in source through the finder, casts the found view to the field's
 * declared type and stores it on the target. unbind sets the same fifteen fields back to null.
 * Both methods must stay in step with the @Bind fields of IndexPersonalFragment, so a field added
 * there needs a lookup here and a matching null in unbind.
 */
package com.veltaria.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app528436.R;

public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when an ID is absent from source rather than
   * returning null, so every field is non-null once bind returns. The quoted string names the
   * field in that failure message. One local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyorder'");
    // castView converts the found View to the type of the field it is assigned to, LinearLayout
    // here. A layout element of another type makes the cast fail, and the error carries the same
    // field description.
    target.linearToMyorder = finder.castView(view, R.id.linear_to_myorder, "field 'linearToMyorder'");
    view = finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'");
    target.linearToMycar = finder.castView(view, R.id.linear_to_mycar, "field 'linearToMycar'");
    view = finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'");
    target.linearToLogistics = finder.castView(view, R.id.linear_to_logistics, "field 'linearToLogistics'");
    view = finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
    target.linearToAfterSale = finder.castView(view, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
    view = finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = finder.castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
    target.linearPersonalService = finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
    target.linearPersonalAboutUs = finder.castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
    view = finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
    target.linearPersonalClearCache = finder.castView(view, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
    view = finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
    target.linearPersonalShare = finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
    view = finder.findRequiredView(source, R.id.linear_personal_update, "field 'linearPersonalUpdate'");
    target.linearPersonalUpdate = finder.castView(view, R.id.linear_personal_update, "field 'linearPersonalUpdate'");
    // The image and the two text views follow the same find-then-cast pattern. Only their target
    // types differ, ImageView and TextView, and castView's generic return adapts to each field.
    view = finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
    target.imagePersonalTopLogo = finder.castView(view, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
    view = finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
    target.tvPersonalCacheSize = finder.castView(view, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
    target.tvPersonalVersionName = finder.castView(view, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
    // linearVersionName is bound like the rest but gets no click listener in the fragment. It is
    // only handed out through getVersionNameLayout.
    view = finder.findRequiredView(source, R.id.linear_version_name, "field 'linearVersionName'");
    target.linearVersionName = finder.castView(view, R.id.linear_version_name, "field 'linearVersionName'");
  }

  /**
   * Runs from ButterKnife.unbind in the fragment's onDestroyView, dropping every reference into
   * the destroyed view tree. From then until the next bind the fields are null, so any fragment
   * code that touches them in that window would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.linearToMyorder = null;
    target.linearToMycar = null;
    target.linearToLogistics = null;
    target.linearToAfterSale = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linearPersonalAboutUs = null;
    target.linearPersonalClearCache = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdate = null;
    target.imagePersonalTopLogo = null;
    target.tvPersonalCacheSize = null;
    target.tvPersonalVersionName = null;
    target.linearVersionName = null;
  }
}
