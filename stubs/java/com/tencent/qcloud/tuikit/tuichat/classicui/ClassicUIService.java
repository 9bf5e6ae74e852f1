// Stand-in for TUIKit's ClassicUIService: which holder shows which message bean class.
package com.tencent.qcloud.tuikit.tuichat.classicui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.TextMessageHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassicUIService {
    private static final ClassicUIService instance = new ClassicUIService();
    private final List<Class<? extends TUIMessageBean>> beanClasses = new ArrayList<>();
    private final List<Class<? extends RecyclerView.ViewHolder>> holderClasses = new ArrayList<>();

    public static ClassicUIService getInstance() {
        return instance;
    }

    public void addMessageType(Class<? extends TUIMessageBean> beanClass, Class<? extends RecyclerView.ViewHolder> holderClass) {
        beanClasses.add(beanClass);
        holderClasses.add(holderClass);
    }

    /** 0 for the kit's own beans, else 1 + the index of the registered bean class. */
    public int getViewType(Class<? extends TUIMessageBean> beanClass) {
        return beanClasses.indexOf(beanClass) + 1;
    }

    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tui_message_item, parent, false);
        Class<? extends RecyclerView.ViewHolder> holderClass = viewType == 0 ? TextMessageHolder.class : holderClasses.get(viewType - 1);
        try {
            return holderClass.getConstructor(View.class).newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
