/*
 * Binds one SubGroupEntity into a child row under a group and handles taps on it. setSubGroupInfo
 * writes the name, a state text, the state icon, text colors, a lock, a bottom divider and a
 * no-resource mask. It then installs a click listener that captures the entity and its index. On a
 * tap, the listener checks login, then purchase or trial access, then resource availability, then
 * canRead. It finally routes by type to a study screen, a note screen or a hybrid web page. The
 * Activity given to the constructor is used only to open login.
 */
package com.tellatec.talnonor.detail.ui.contents;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.commonservice.HostConfig;
import com.tellatec.commonservice.UrlConfig;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.serviceinterface.interfacc.ILoginService;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.detail.data.model.LessonStateEnum;
import com.tellatec.talnonor.detail.data.model.SubGroupEntity;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import component.event.EventDispatcher;

import app.core.ToastUtils2;

import com.tellatec.helper.ImageLoader;
import com.bumptech.glide.RequestManager;

import app.event.EventMessage;

import app.router.Router;

public class ContentsSubGroupViewHolder extends ChildViewHolder {

    private View itemLayout;
    private TextView itemTitle, itemSubTitle, itemMask;
    private ImageView itemIcon;
    private ImageView itemLock;
    private View itemBottom;
    /**
     * Used only as the argument to gotoLogin when the user is not logged in.
     */
    private Activity activity;

    public ContentsSubGroupViewHolder(View itemView, Activity activity) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.content_item_sub_layout);
        itemTitle = itemView.findViewById(R.id.content_sub_item_title);
        itemSubTitle = itemView.findViewById(R.id.content_sub_item_subtitle);
        itemMask = itemView.findViewById(R.id.content_item_tv_mask);
        itemIcon = itemView.findViewById(R.id.content_sub_item_icon);
        itemLock = itemView.findViewById(R.id.content_sub_item_lock);
        itemBottom = itemView.findViewById(R.id.content_sub_item_bottom);
        this.activity = activity;
    }


    /**
     * LEARNING appends getProgress and a percent sign, so a progress of 40 gives the learning
     * label followed by "40%". A state other than the three listed, including null, returns an
     * empty string and clears the subtitle.
     */
    private String getStateName(LessonStateEnum state, SubGroupEntity subEntity) {
        String str = "";
        if (state == LessonStateEnum.FINISH) {
            str = "已完成";
        } else if (state == LessonStateEnum.LEARNING) {
            str = "已学习" + subEntity.getProgress() + "%";
        } else if (state == LessonStateEnum.NOTSTART) {
            str = "未开始";
        }
        return str;
    }

    /**
     * The state icon comes from partDownIcon, partIngIcon or partBeginIcon of uiConfig, all with
     * the same placeholder. For a state outside these three no load is started, so a recycled
     * holder keeps its old icon.
     */
    private void setState(LessonStateEnum state, SubGroupEntity subGroupEntity) {
        //根据 state
        if(state == LessonStateEnum.FINISH){
            RequestManager imageLoader = ImageLoader.with(itemIcon.getContext());
            imageLoader.load(subGroupEntity.uiConfig != null ? subGroupEntity.uiConfig.partDownIcon : null).placeholder(R.drawable.icon_content_sub_notstart).into(itemIcon);
        }else if(state == LessonStateEnum.LEARNING){
            RequestManager imageLoader = ImageLoader.with(itemIcon.getContext());
            imageLoader.load(subGroupEntity.uiConfig != null ? subGroupEntity.uiConfig.partIngIcon : null).placeholder(R.drawable.icon_content_sub_notstart).into(itemIcon);
        }else if (state == LessonStateEnum.NOTSTART) {
            RequestManager imageLoader = ImageLoader.with(itemIcon.getContext());
            imageLoader.load(subGroupEntity.uiConfig != null ? subGroupEntity.uiConfig.partBeginIcon : null).placeholder(R.drawable.icon_content_sub_notstart).into(itemIcon);
        }

        // Bought or trial-allowed (canTry 2) rows use the highlighted colors. partTextColor must
        // parse with Color.parseColor, e.g. "#RRGGBB"; without a uiConfig the subtitle keeps the
        // unselected color.
        if (subGroupEntity.hasBuy == 1 || subGroupEntity.canTry == 2) {
            itemTitle.setTextColor(itemIcon.getResources().getColor(R.color.item_title_select));
            itemSubTitle.setTextColor(subGroupEntity.uiConfig != null
                    ? Color.parseColor(subGroupEntity.uiConfig.partTextColor)
                    : itemIcon.getResources().getColor(R.color.item_subtitle_unselect));
        } else {
            itemTitle.setTextColor(itemIcon.getResources().getColor(R.color.item_title_unselect));
            itemSubTitle.setTextColor(itemIcon.getResources().getColor(R.color.item_subtitle_unselect));
        }

        // The lock shows only for canRead 2. The click listener, however, opens a lesson only for
        // canRead 1, so any other value hides the lock yet still blocks opening.
        if(subGroupEntity.canRead == 2){
            itemLock.setVisibility(View.VISIBLE);
            itemLock.setImageResource(R.drawable.icon_content_sub_lock);
        }else{
            itemLock.setVisibility(View.GONE);
        }
    }

    public void setSubGroupInfo(SubGroupEntity subEntity, int index, boolean hasBottom) {
        itemTitle.setText(subEntity.getName());
        itemSubTitle.setText(getStateName(subEntity.getState(), subEntity));
        setState(subEntity.getState(), subEntity);
        // hasBottom is true only for the last child of its group, as computed by the adapter, and
        // shows the bottom view there.
        itemBottom.setVisibility(hasBottom ? View.VISIBLE : View.GONE);

        // For hasResourse 2, the mask shows updateDes, or the default text when updateDes is
        // empty.
        if(subEntity.hasResourse == 2){
            itemMask.setText(getNoResourceTxt(subEntity.updateDes));
            itemMask.setVisibility(View.VISIBLE);
        }else{
            itemMask.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so it captures the current entity and index rather
        // than those of an earlier binding of this recycled holder.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ILoginService lService = AppServiceManager.INSTANCE.getLoginService();
                if (lService.isLoggedIn()) {
                    // Rows that are neither bought nor trial-allowed dispatch event 1048580 with
                    // no payload and stop. This check runs before the resource check, so such a
                    // row never shows the no-resource toast.
                    if (subEntity.hasBuy != 1&&subEntity.canTry != 2) {
                        EventDispatcher.getInstance().dispatch(new EventMessage(1048580, null));
                        return;
                    }

                    // A bought or trial row whose resource is marked missing only shows the same
                    // text as the mask and opens nothing.
                    if(subEntity.hasResourse == 2){
                        ToastUtils2.show(getNoResourceTxt(subEntity.updateDes));
                        return;
                    }

                    //跳转
                    if (subEntity.canRead == 1) {
                        if (subEntity.type == 1) {
                            Router.getInstance()
                                    .build("/study/study")
                                    .withInt("course_id", subEntity.courseId)
                                    .withInt("lesson_id", subEntity.lessonId)
                                    .withInt("lesson_task_id", subEntity.id)
                                    .withInt("index", index)
                                    .navigation();
                        } else if (subEntity.type == 10) {//笔记
                            Router.getInstance()
                                    .build("/study/note")
                                    .withInt("course_id", subEntity.courseId)
                                    .withInt("lesson_id", subEntity.lessonId)
                                    .withInt("lesson_task_id", subEntity.id)
                                    .withInt("id", subEntity.workId)
                                    .navigation();
                        } else if (subEntity.type == 3) {//学习巩固
                            String host = HostConfig.HostConfigImpl.getWebBaseUrl();
                            UrlConfig.UrlConfigImpl urlConfig = UrlConfig.UrlConfigImpl.getInstance();
                            String item_url = host + "/exampleapp/qa/question";
                            // For example, courseId 5, lessonId 7 and id 9 give host +
                            // "/exampleapp/qa/question?course_id=5&lesson_id=7&lessonTaskId=9".
                            // All three are ints, so nothing needs escaping.
                            String url = item_url + "?course_id=" + subEntity.courseId + "&lesson_id=" + subEntity.lessonId + "&lessonTaskId=" + subEntity.id;
                            Router.getInstance()
                                    .build("/web/hybrid")
                                    .withString("url", url)
                                    .withString("title", "学习巩固")
                                    .navigation();
                        }
                    }else{
                        if(subEntity.hasResourse == 2){
                            ToastUtils2.show(getNoResourceTxt(subEntity.updateDes));
                        }else {
                            ToastUtils2.show("请先完成前面的关卡");
                        }
                    }
                } else {
                    // When not logged in, the only effect of the tap is the login call with this
                    // holder's Activity and an empty string.
                    lService.gotoLogin(activity, "");
                }
            }
        });
    }

    /**
     * Null and empty updateDes both fall back to the fixed default text, since TextUtils.isEmpty
     * treats them alike.
     */
    private String getNoResourceTxt(String updateDes){
        if(TextUtils.isEmpty(updateDes)){
            return "持续更新中";
        }else{
            return updateDes;
        }
    }
}
