/*
 * Binds the xy_im_select_member_header layout to typed references: its root LinearLayout, a nested
 * XyImSelectMemberItemBinding for an included row, a LinearLayout, a RecyclerView and three
 * TextViews. Both inflate overloads funnel into bind. bind resolves the views by ID in declaration
 * order and either returns a full binding or throws, naming the first missing ID. The nested row
 * is bound by XyImSelectMemberItemBinding.bind, so every ID that class requires must also exist
 * inside the included view.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImSelectMemberHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built from the view with ID inc_at_all instead of holding that view directly. Children of
     * the included row are reached through this binding's own public fields.
     */
    @NonNull
    public final XyImSelectMemberItemBinding incAtAll;

    @NonNull
    public final LinearLayout llEnterprise;

    @NonNull
    public final RecyclerView rcvEnterprise;

    @NonNull
    public final TextView tvCreateGroup;

    @NonNull
    public final TextView tvFriend;

    @NonNull
    public final TextView tvGroup;

    private XyImSelectMemberHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull XyImSelectMemberItemBinding incAtAll, @NonNull LinearLayout llEnterprise,
            @NonNull RecyclerView rcvEnterprise, @NonNull TextView tvCreateGroup,
            @NonNull TextView tvFriend, @NonNull TextView tvGroup) {
        this.rootView = rootView;
        this.incAtAll = incAtAll;
        this.llEnterprise = llEnterprise;
        this.rcvEnterprise = rcvEnterprise;
        this.tvCreateGroup = tvCreateGroup;
        this.tvFriend = tvFriend;
        this.tvGroup = tvGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyImSelectMemberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so the root is neither attached nor given
        // container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyImSelectMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root layout parameters suited to
        // parent and returns the root itself, which bind needs.
        View root = inflater.inflate(R.layout.xy_im_select_member_header, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyImSelectMemberHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before every lookup. After a break it identifies the view that was not
        // found, which the message below reports.
        missingId: {
            id = R.id.inc_at_all;
            // Looked up as a plain View because only the nested binding below needs its concrete
            // type.
            View incAtAll = rootView.findViewById(id);
            if (incAtAll == null) {
                break missingId;
            }
            // If an ID is missing inside the included row, the nested bind throws its own
            // NullPointerException naming that inner ID, and this method's error path is never
            // reached. The included view must also be a LinearLayout, because the nested bind
            // casts it to one.
            XyImSelectMemberItemBinding binding_incAtAll = XyImSelectMemberItemBinding.bind(incAtAll);

            id = R.id.ll_enterprise;
            LinearLayout llEnterprise = (LinearLayout) rootView.findViewById(id);
            if (llEnterprise == null) {
                break missingId;
            }

            id = R.id.rcv_enterprise;
            RecyclerView rcvEnterprise = (RecyclerView) rootView.findViewById(id);
            if (rcvEnterprise == null) {
                break missingId;
            }

            id = R.id.tv_create_group;
            TextView tvCreateGroup = (TextView) rootView.findViewById(id);
            if (tvCreateGroup == null) {
                break missingId;
            }

            id = R.id.tv_friend;
            TextView tvFriend = (TextView) rootView.findViewById(id);
            if (tvFriend == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = (TextView) rootView.findViewById(id);
            if (tvGroup == null) {
                break missingId;
            }

            // Every lookup succeeded at this point, so all constructor arguments are non-null. The
            // cast fails with ClassCastException if the root is not a LinearLayout.
            return new XyImSelectMemberHeaderBinding((LinearLayout) rootView, binding_incAtAll,
                    llEnterprise, rcvEnterprise, tvCreateGroup, tvFriend, tvGroup);
        }
        // getResourceName converts the int ID into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
