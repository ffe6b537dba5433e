/*
 * Builds a QMUI dialog that confirms a forward. The constructor keeps the contacts, groups,
 * messages and forward type and inflates the binding once; onCreateContent fills that binding when
 * the dialog is built. Receivers appear as a single avatar with a name when there is exactly one,
 * and otherwise as a horizontal list of names. The message area shows a preview chosen by the
 * forward type. getBinding exposes the same views, so callers can read what was typed after the
 * dialog is shown.
 */
package com.telneria.xinyou.uikit.ui.im.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.telneria.xinyou.uikit.databinding.XyTranspondResultsShowDialogBinding;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The forward confirmation: who receives it (one with avatar and name, or a row of names), a preview
 * of what is forwarded, and a note field (leftMsg) sent along with it.
 */
public class ChatTranspondResultDialogBuider extends QMUIDialogBuilder<ChatTranspondResultDialogBuider> {
    /**
     * ONE previews the first message, ONE_BY_ONE shows a count, and MERGE shows a fixed
     * chat-history label.
     */
    public enum TranspondType {ONE, ONE_BY_ONE, MERGE}

    private final List<Contact> contacts;
    private final List<GroupInfo> groupInfos;
    private final List<XYIMMessage> messages;
    private final TranspondType type;
    private final XyTranspondResultsShowDialogBinding binding;

    public ChatTranspondResultDialogBuider(Activity activity, List<Contact> contacts, List<GroupInfo> groupInfos,
                                           List<XYIMMessage> messages, TranspondType type) {
        super(activity);
        // Null lists become empty ones, so the loops and size checks below need no null tests.
        this.contacts = contacts == null ? new ArrayList<>() : contacts;
        this.groupInfos = groupInfos == null ? new ArrayList<>() : groupInfos;
        this.messages = messages == null ? new ArrayList<>() : messages;
        this.type = type;
        // Inflated here rather than in onCreateContent, so getBinding works before the dialog is
        // built and every build reuses the same views.
        binding = XyTranspondResultsShowDialogBinding.inflate(LayoutInflater.from(activity));
        setTitle("发送给：");
    }

    public XyTranspondResultsShowDialogBinding getBinding() {
        return binding;
    }

    @Override
    protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        // Each entry is {name, avatar}; contacts come first, then groups.
        List<String[]> receivers = new ArrayList<>();
        for (Contact c : contacts) {
            receivers.add(new String[]{c.getName(), c.getAvatar()});
        }
        for (GroupInfo g : groupInfos) {
            receivers.add(new String[]{g.name, g.headinfo});
        }
        // Zero receivers also takes the list branch, which then shows an empty list.
        boolean one = receivers.size() == 1;
        binding.transpondToOne.setVisibility(one ? View.VISIBLE : View.GONE);
        binding.transpondToMany.setVisibility(one ? View.GONE : View.VISIBLE);
        if (one) {
            binding.nameToOne.setText(receivers.get(0)[0]);
            // The name also goes to the text avatar, and Glide loads the avatar address into the
            // image view.
            binding.avatarText.setName(receivers.get(0)[0]);
            Glide.with(context).load(receivers.get(0)[1]).into(binding.avatarToOne);
        } else {
            binding.transpondToMany.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            binding.transpondToMany.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int viewType) {
                    TextView tv = new TextView(p.getContext());
                    tv.setPadding(8, 0, 8, 0);
                    // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
                    // padding is in raw pixels.
                    return new RecyclerView.ViewHolder(tv) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(receivers.get(position)[0]);
                }

                @Override
                public int getItemCount() {
                    return receivers.size();
                }
            });
        }
        binding.msgContent.setText(preview());
        // The same root is returned on every build, so it is first detached from any earlier
        // dialog; a view that already has a parent cannot be added again.
        if (binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    private String preview() {
        // e.g. ONE_BY_ONE with 3 messages gives "[逐条转发]共3条消息".
        if (type == TranspondType.ONE_BY_ONE) {
            return "[逐条转发]共" + messages.size() + "条消息";
        }
        if (type == TranspondType.MERGE) {
            return "[合并转发]聊天记录";
        }
        // A null type also reaches this point: a text message shows its body, a file message its
        // name, and anything else a generic label.
        XYIMMessage message = messages.isEmpty() ? null : messages.get(0);
        if (message != null && message.getMessage() != null && message.getType() == XYIMMessage.Type.TXT) {
            return message.getMessage().getBody();
        }
        return message != null && message.getFileName() != null ? "[文件]" + message.getFileName() : "[消息]";
    }
}
