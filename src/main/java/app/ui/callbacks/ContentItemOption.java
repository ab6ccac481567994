/*
 * Handles a choice made in the edit-options popup for one profile content item of a
 * UserInfoEditActivity; in these paths payload is the page type, extra the activity and code the
 * item's profile_item_id. A DELETE tag removes that item from the user's daily_life, qa_questions
 * or wishes list, renumbers the rest and pushes the list as JSON to the activity's GuideViewModel
 * through fillProfileField. Any other tag packs the page type and id into a Bundle and starts
 * UserContentInputActivity with it. Each path ends by dismissing the popup and clearing the
 * activity's editOptionPopup field, the same field dismiss() clears.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;

import app.auth.GuideViewModel;

import com.dratevex.apebase.base.User;
import com.dratevex.apebase.base.UserContent;
import com.dratevex.um3.ui.home.view.activity.UserContentInputActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.weight.popupwindow.MutableOptionPopupWindow;
import com.dratevex.um3.weight.popupwindow.adapter.OptionItem;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One holder reused for several unrelated jobs, so code, payload and extra mean different things
 * depending on how it was built. As a color it is code = default color, payload = Shader, extra =
 * ColorStateList; for HEVC it is code = NAL length-field size, payload = codecs string, extra =
 * init data; the seek and popup paths cast the fields to their own types.
 * (The library bodies R8 merged in, a gradient color inflater, HEVC config and FLAC seek reading,
 * and a string splitter, are in ContentItemOptionLibrary.java, outside the build.)
 */
public final class ContentItemOption implements OptionItem {
   private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

   public Object payload;
   public Object extra;
   public int code;

   public ContentItemOption(int code, Object payload, Object extra) {
      this.payload = payload;
      this.extra = extra;
      this.code = code;
   }

   /**
    * The cast means this holder must be built with a UserInfoEditActivity as extra; any other
    * object throws ClassCastException here and in itemClick.
    */
   @Override
   public void dismiss() {
      ((UserInfoEditActivity) this.extra).editOptionPopup = null;
   }

   @Override
   public void itemClick(String tag) {
      // Comparing from the literal makes a null tag count as not DELETE, sending it down the edit
      // path.
      boolean isDelete = "DELETE".equals(tag);
      String pageType = (String) this.payload;
      UserInfoEditActivity activity = (UserInfoEditActivity) this.extra;
      // In this popup path code is the profile_item_id of the item being edited or deleted.
      int itemId = code;
      if (isDelete) {
         // Switching on a String throws NullPointerException when pageType is null; an
         // unrecognised type deletes nothing but still dismisses the popup below.
         switch (pageType) {
            case "daily_life": {
               User user = activity.user;
               ArrayList<UserContent> dailyLife;
               UserContent target = null;
               // Finds the first entry whose profile_item_id equals code, skipping null entries;
               // if two entries share the id, only the first is removed.
               if (user != null && (dailyLife = user.getDaily_life()) != null) {
                  for (UserContent content : dailyLife) {
                     if (content == null) {
                        continue;
                     }
                     Integer profileItemId = content.getProfile_item_id();
                     // The Integer is unboxed only after the null check, so an entry with no id
                     // never matches.
                     if (profileItemId != null && itemId == profileItemId.intValue()) {
                        target = content;
                        break;
                     }
                  }
               }
               // Removal happens only when a match was found, but the renumbering and save below
               // run either way.
               if (target != null) {
                  User current = activity.user;
                  if (current != null) {
                     ArrayList<UserContent> list = current.getDaily_life();
                     if (list != null) {
                        list.remove(target);
                     }
                  }
               }
               // Renumber the remaining items.
               User current = activity.user;
               if (current != null) {
                  ArrayList<UserContent> list = current.getDaily_life();
                  if (list != null) {
                     int position = 0;
                     for (UserContent content : list) {
                        if (content != null) {
                           content.setPosition(position);
                        }
                        // Incremented even for null entries so each item's position equals its
                        // list index: [a, null, b] gives b position 2, and removing the middle of
                        // three items leaves positions 0 and 1.
                        position++;
                     }
                  }
               }
               // Nothing is saved when the view model is missing; a missing Gson sends null, while
               // a missing user sends the string "null", since Gson serialises a null value that
               // way.
               GuideViewModel viewModel = activity.viewModel;
               if (viewModel != null) {
                  Gson gson = activity.gson;
                  String json;
                  if (gson != null) {
                     User latest = activity.user;
                     json = gson.toJson(latest != null ? latest.getDaily_life() : null);
                  } else {
                     json = null;
                  }
                  // The field key is the same string as the case label.
                  viewModel.fillProfileField("daily_life", json);
               }
               break;
            }
            // Same find, remove, renumber and save steps as daily_life, applied to the user's
            // qa_questions list.
            case "qa_questions": {
               User user = activity.user;
               ArrayList<UserContent> qaQuestions;
               UserContent target = null;
               if (user != null && (qaQuestions = user.getQa_questions()) != null) {
                  for (UserContent content : qaQuestions) {
                     if (content == null) {
                        continue;
                     }
                     Integer profileItemId = content.getProfile_item_id();
                     if (profileItemId != null && itemId == profileItemId.intValue()) {
                        target = content;
                        break;
                     }
                  }
               }
               if (target != null) {
                  User current = activity.user;
                  if (current != null) {
                     ArrayList<UserContent> list = current.getQa_questions();
                     if (list != null) {
                        list.remove(target);
                     }
                  }
               }
               // Renumber the remaining items.
               User current = activity.user;
               if (current != null) {
                  ArrayList<UserContent> list = current.getQa_questions();
                  if (list != null) {
                     int position = 0;
                     for (UserContent content : list) {
                        if (content != null) {
                           content.setPosition(position);
                        }
                        position++;
                     }
                  }
               }
               GuideViewModel viewModel = activity.viewModel;
               if (viewModel != null) {
                  Gson gson = activity.gson;
                  String json;
                  if (gson != null) {
                     User latest = activity.user;
                     json = gson.toJson(latest != null ? latest.getQa_questions() : null);
                  } else {
                     json = null;
                  }
                  viewModel.fillProfileField("qa_questions", json);
               }
               break;
            }
            // Same steps again for the wishes list.
            case "wishes": {
               User user = activity.user;
               ArrayList<UserContent> wishes;
               UserContent target = null;
               if (user != null && (wishes = user.getWishes()) != null) {
                  for (UserContent content : wishes) {
                     if (content == null) {
                        continue;
                     }
                     Integer profileItemId = content.getProfile_item_id();
                     if (profileItemId != null && itemId == profileItemId.intValue()) {
                        target = content;
                        break;
                     }
                  }
               }
               if (target != null) {
                  User current = activity.user;
                  if (current != null) {
                     ArrayList<UserContent> list = current.getWishes();
                     if (list != null) {
                        list.remove(target);
                     }
                  }
               }
               // Renumber the remaining items.
               User current = activity.user;
               if (current != null) {
                  ArrayList<UserContent> list = current.getWishes();
                  if (list != null) {
                     int position = 0;
                     for (UserContent content : list) {
                        if (content != null) {
                           content.setPosition(position);
                        }
                        position++;
                     }
                  }
               }
               GuideViewModel viewModel = activity.viewModel;
               if (viewModel != null) {
                  Gson gson = activity.gson;
                  String json;
                  if (gson != null) {
                     User latest = activity.user;
                     json = gson.toJson(latest != null ? latest.getWishes() : null);
                  } else {
                     json = null;
                  }
                  viewModel.fillProfileField("wishes", json);
               }
               break;
            }
            default:
               break;
         }
      } else {
         // Any non-DELETE tag opens the input screen for this item, with the page type and item id
         // carried as the PAGE_TYPE and ITEM_ID extras.
         Bundle bundle = new Bundle();
         bundle.putSerializable("PAGE_TYPE", pageType);
         bundle.putInt("ITEM_ID", itemId);
         // The bundle is kept in the activity's savedState and read back from there for the
         // intent, so it stays on the activity after the new screen opens.
         activity.savedState = bundle;
         Context context = activity.getContext();
         Bundle extras = activity.savedState;
         Intent intent = new Intent(context, UserContentInputActivity.class);
         if (extras != null) {
            intent.putExtras(extras);
         }
         context.startActivity(intent);
      }
      // Reached on every path: the popup is closed and the activity's reference to it cleared.
      MutableOptionPopupWindow popup = activity.editOptionPopup;
      if (popup != null) {
         popup.dismiss();
      }
      activity.editOptionPopup = null;
   }
}
