/*
 * Shows up to seven user avatars in fixed slots, plus a count line reading 学过N人. Each slot has a
 * head image, a mask image that stays over offline users, and a bottom badge shown for online
 * users, all bound once in initViews. setPersonData first resets every slot to the offline look.
 * It then walks the first seven users, copying their icons and marking online ones, and finally
 * loads all seven head images, using a placeholder where no user fills a slot. getImageList and
 * getOnlineStatusImageList return those views in slot order for callers.
 */
package com.tellatec.videobusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.aiu.data.model.OnLineUserBean;

import app.core.DensityUtils2;

import java.util.ArrayList;
import java.util.List;

import com.tellatec.helper.ImageLoader;

/**
 * Aiu 视频用户头像列表
 */
public class AiuPersonListView extends LinearLayout implements View.OnClickListener {
    public RelativeLayout firstRelay;
    public RelativeLayout secondRelay;
    public RelativeLayout thirdRelay;
    public RelativeLayout fourthRelay;
    public RelativeLayout fifthRelay;
    public RelativeLayout sixthRelay;
    public RelativeLayout seventhRelay;
    /**
     * The head, mask and bottom fields run in slot order one to seven, so index i in the lists
     * built below refers to slot i + 1.
     */
    public AppCompatImageView firstHeadImage;
    public AppCompatImageView secondHeadImage;
    public AppCompatImageView thirdHeadImage;
    public AppCompatImageView fourthHeadImage;
    public AppCompatImageView fifthHeadImage;
    public AppCompatImageView sixthHeadImage;
    public AppCompatImageView sevenHeadImage;
    public AppCompatImageView firstMaskImage;
    public AppCompatImageView secondMaskImage;
    public AppCompatImageView thirdMaskImage;
    public AppCompatImageView fourthMaskImage;
    public AppCompatImageView fifthMaskImage;
    public AppCompatImageView sixthMaskImage;
    public AppCompatImageView seventhMaskImage;
    public AppCompatImageView firstBottomImage;
    public AppCompatImageView secondBottomImage;
    public AppCompatImageView thirdBottomImage;
    public AppCompatImageView fourthBottomImage;
    public AppCompatImageView fifthBottomImage;
    public AppCompatImageView sixthBottomImage;
    public AppCompatImageView seventhBottomImage;
    /**
     * Shows the study count written by setPersonData.
     */
    public TextView countText;
    public Context context;
    public View rootView;

    public AiuPersonListView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Inflating into this view attaches the layout, so rootView is this view. initViews must run
     * before setPersonData, which writes to every bound field.
     */
    public AiuPersonListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.aiu_top_person_list, this);
        initViews();
    }

    /**
     * Ids ending 1 to 7 map to the matching ordinal fields, so slot numbering agrees between the
     * layout and the code.
     */
    public final void initViews() {
        firstRelay = rootView.findViewById(R.id.relay1);
        secondRelay = rootView.findViewById(R.id.relay2);
        thirdRelay = rootView.findViewById(R.id.relay3);
        fourthRelay = rootView.findViewById(R.id.relay4);
        fifthRelay = rootView.findViewById(R.id.relay5);
        sixthRelay = rootView.findViewById(R.id.relay6);
        seventhRelay = rootView.findViewById(R.id.relay7);

        firstHeadImage = rootView.findViewById(R.id.head_image1);
        secondHeadImage = rootView.findViewById(R.id.head_image2);
        thirdHeadImage = rootView.findViewById(R.id.head_image3);
        fourthHeadImage = rootView.findViewById(R.id.head_image4);
        fifthHeadImage = rootView.findViewById(R.id.head_image5);
        sixthHeadImage = rootView.findViewById(R.id.head_image6);
        sevenHeadImage = rootView.findViewById(R.id.head_image7);

        firstMaskImage = rootView.findViewById(R.id.mask_image1);
        secondMaskImage = rootView.findViewById(R.id.mask_image2);
        thirdMaskImage = rootView.findViewById(R.id.mask_image3);
        fourthMaskImage = rootView.findViewById(R.id.mask_image4);
        fifthMaskImage = rootView.findViewById(R.id.mask_image5);
        sixthMaskImage = rootView.findViewById(R.id.mask_image6);
        seventhMaskImage = rootView.findViewById(R.id.mask_image7);

        firstBottomImage = rootView.findViewById(R.id.bottom_image1);
        secondBottomImage = rootView.findViewById(R.id.bottom_image2);
        thirdBottomImage = rootView.findViewById(R.id.bottom_image3);
        fourthBottomImage = rootView.findViewById(R.id.bottom_image4);
        fifthBottomImage = rootView.findViewById(R.id.bottom_image5);
        sixthBottomImage = rootView.findViewById(R.id.bottom_image6);
        seventhBottomImage = rootView.findViewById(R.id.bottom_image7);

        countText = rootView.findViewById(R.id.count_text);
    }

    /**
     * 获取所有头像的imageView
     */
    public List<AppCompatImageView> getImageList() {
        // Builds a new list of 14 views on each call. Indices 0 to 6 are head images and 7 to 13
        // are mask images, both in slot order, so head i pairs with mask i + 7.
        List<AppCompatImageView> imageList = new ArrayList<>();
        imageList.add(firstHeadImage);
        imageList.add(secondHeadImage);
        imageList.add(thirdHeadImage);
        imageList.add(fourthHeadImage);
        imageList.add(fifthHeadImage);
        imageList.add(sixthHeadImage);
        imageList.add(sevenHeadImage);

        imageList.add(firstMaskImage);
        imageList.add(secondMaskImage);
        imageList.add(thirdMaskImage);
        imageList.add(fourthMaskImage);
        imageList.add(fifthMaskImage);
        imageList.add(sixthMaskImage);
        imageList.add(seventhMaskImage);
        return imageList;
    }

    /**
     * 获取标识在线状态的所有可显示imageView
     */
    public List<AppCompatImageView> getOnlineStatusImageList() {
        // Builds a new list of the seven bottom badge views on each call, in slot order, with
        // index 0 being slot 1.
        List<AppCompatImageView> onlineAppCompatImages = new ArrayList<>();
        onlineAppCompatImages.add(firstBottomImage);
        onlineAppCompatImages.add(secondBottomImage);
        onlineAppCompatImages.add(thirdBottomImage);
        onlineAppCompatImages.add(fourthBottomImage);
        onlineAppCompatImages.add(fifthBottomImage);
        onlineAppCompatImages.add(sixthBottomImage);
        onlineAppCompatImages.add(seventhBottomImage);
        return onlineAppCompatImages;
    }

    public void setPersonData(OnLineUserBean onLineUserBean) {
        // Precondition: onLineUserBean and its user list are non-null, and each user placed in a
        // slot has a non-null online status, since equals is called on it.
        List<OnLineUserBean.UserListDTO> userList = onLineUserBean.getUserList();

        // Every avatar is center-cropped and then rounded with a 30 dp corner radius.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(DensityUtils2.dpToPxRounded(30)));
        // All seven slots are reset to the offline look first, so a slot whose user went offline
        // or dropped off the list loses the badge it got in an earlier call.
        firstBottomImage.setVisibility(View.INVISIBLE);
        secondBottomImage.setVisibility(View.INVISIBLE);
        thirdBottomImage.setVisibility(View.INVISIBLE);
        fourthBottomImage.setVisibility(View.INVISIBLE);
        fifthBottomImage.setVisibility(View.INVISIBLE);
        sixthBottomImage.setVisibility(View.INVISIBLE);
        seventhBottomImage.setVisibility(View.INVISIBLE);
        firstMaskImage.setVisibility(View.VISIBLE);
        secondMaskImage.setVisibility(View.VISIBLE);
        thirdMaskImage.setVisibility(View.VISIBLE);
        fourthMaskImage.setVisibility(View.VISIBLE);
        fifthMaskImage.setVisibility(View.VISIBLE);
        sixthMaskImage.setVisibility(View.VISIBLE);
        seventhMaskImage.setVisibility(View.VISIBLE);
        List<AppCompatImageView> onlineStatusImageList = getOnlineStatusImageList();

        // Mask views in slot order, matching onlineStatusImageList index for index.
        List<AppCompatImageView> appCompatViews = new ArrayList<>();
        appCompatViews.add(firstMaskImage);
        appCompatViews.add(secondMaskImage);
        appCompatViews.add(thirdMaskImage);
        appCompatViews.add(fourthMaskImage);
        appCompatViews.add(fifthMaskImage);
        appCompatViews.add(sixthMaskImage);
        appCompatViews.add(seventhMaskImage);

        // Slots that no user fills keep this placeholder drawable, so all seven head images still
        // get a load request.
        Object[] headImages = new Object[]{R.drawable.ic_image, R.drawable.ic_image, R.drawable.ic_image,
                R.drawable.ic_image, R.drawable.ic_image,
                R.drawable.ic_image, R.drawable.ic_image};//占位图
        //在线状态展示的角标
        for (int index = 0; index < 7 && userList.size() > index; index++) {
            headImages[index] = userList.get(index).getUserIcon();
            // The status is a string matched exactly against "true"; any other value, including
            // "True", leaves the slot looking offline.
            if (onlineStatusImageList != null && onlineStatusImageList.size() > index && userList.get(index).getOnlineStatus().equals("true")) {
                onlineStatusImageList.get(index).setVisibility(View.VISIBLE);
            }
            //非在线用户显示遮罩层
            if (appCompatViews.size() > index && userList.get(index).getOnlineStatus().equals("true")) {
                appCompatViews.get(index).setVisibility(View.INVISIBLE);
            }

        }
        // Loading after the loop refreshes every slot, including the placeholders past the end of
        // the user list.
        ImageLoader.with(context).load(headImages[0]).apply(options).into(firstHeadImage);
        ImageLoader.with(context).load(headImages[1]).apply(options).into(secondHeadImage);
        ImageLoader.with(context).load(headImages[2]).apply(options).into(thirdHeadImage);
        ImageLoader.with(context).load(headImages[3]).apply(options).into(fourthHeadImage);
        ImageLoader.with(context).load(headImages[4]).apply(options).into(fifthHeadImage);
        ImageLoader.with(context).load(headImages[5]).apply(options).into(sixthHeadImage);
        ImageLoader.with(context).load(headImages[6]).apply(options).into(sevenHeadImage);
        // The count comes from getStudyCount, independent of how many avatars are shown.
        countText.setText("学过" + onLineUserBean.getStudyCount() + "人");
    }

    @Override
    public void onClick(View v) {

    }
}
