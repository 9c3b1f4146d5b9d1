/*
 * Chooses the binding class for an inflated layout root. A branch matches only when the requested
 * layout id and the root view's tag both agree. A root inflated from another layout, or one with
 * no tag, fails every check and reaches the exception instead of being bound to the wrong views.
 */
package androidx.databinding;

import android.view.View;

import com.calrevex.one.player.R;
import com.calrevex.one.player.databinding.FragmentMeBindingImpl;
import com.calrevex.one.player.databinding.FragmentMyCouponPastDueBindingImpl;
import com.calrevex.one.player.databinding.FragmentMyCustomerServiceBindingImpl;
import com.calrevex.one.player.databinding.FragmentMyGameBindingImpl;
import com.calrevex.one.player.databinding.FragmentMyGiftPkgBindingImpl;

/**
 * Maps each data-binding layout of the app to its binding class, checking the root's layout tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_me && "layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_my_coupon_past_due && "layout/fragment_my_coupon_past_due_0".equals(tag)) {
            return new FragmentMyCouponPastDueBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_my_customer_service && "layout/fragment_my_customer_service_0".equals(tag)) {
            return new FragmentMyCustomerServiceBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_my_game && "layout/fragment_my_game_0".equals(tag)) {
            return new FragmentMyGameBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_my_gift_pkg && "layout/fragment_my_gift_pkg_0".equals(tag)) {
            return new FragmentMyGiftPkgBindingImpl(component, view);
        }
        // Reached for any layout id not listed, and for a listed id whose root tag does not match.
        // The message carries both values so the mismatch can be traced.
        throw new IllegalArgumentException("No binding for layout " + layoutId + " with tag " + tag);
    }
}
