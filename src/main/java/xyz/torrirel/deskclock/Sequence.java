/*
 * Shows the labelled features whose flags are set as a vertical list with drag support and a tap
 * action per label, and keeps the list order across launches. onCreate reads 19 integer flags from
 * the checkdata preferences, a saved order and its count from pxdata, and the flag values that
 * were current at the last save from oldcheckdata. If any flag differs from its saved copy, the
 * list is rebuilt in the fixed flag order; otherwise the saved order is restored. onPause writes
 * the list's current labels to pxdata and copies the current flags to oldcheckdata, so the next
 * onCreate can tell whether the saved order still matches the flag set.
 */
package xyz.torrirel.deskclock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ClickCallbacks;
import app.list.DragStarter;
import app.list.ItemListAdapter;
import app.list.ItemTouchCallback;
import app.list.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DragStarter and passes itself to ItemListAdapter, so the adapter holds a reference
 * through which it can ask this activity to start a drag.
 */
public class Sequence extends AppCompatActivity implements DragStarter {
    public RecyclerView recyclerView;
    /**
     * The one list shared by the adapter, the click handler and onPause; whatever order it holds
     * when the activity pauses is the order that gets saved.
     */
    public List<ListItem> items;
    public ItemTouchHelper itemTouchHelper;

    /**
     * savedCount counts slots copied in onPause, addedCount counts labels restored in onCreate,
     * checkedCount is how many flags equal 1 (at most 19, one per flag), and storedCount is the
     * count read back from pxdata.
     */
    public int savedCount; public int addedCount; public int checkedCount; public int storedCount;
    /**
     * Slot n pairs with the preference key at letter n of a to s, so savedItem0 is key a and
     * savedItem18 is key s; the slots hold the order loaded in onCreate until onPause overwrites
     * the front of them.
     */
    public String savedItem0; public String savedItem1;public String savedItem2;public String savedItem3;public String savedItem4;public String savedItem5;public String savedItem6;public String savedItem7;public String savedItem8;public String savedItem9;public String savedItem10;public String savedItem11;public String savedItem12;public String savedItem13;public String savedItem14;public String savedItem15;public String savedItem16;public String savedItem17;public String savedItem18;

    /**
     * Current flags from checkdata; only the value 1 counts as checked, so 0, a missing key or any
     * other number leaves the feature out of the list.
     */
    public int timeChecked; public int weatherChecked; public int biliChecked; public int youtubeChecked; public int steamChecked; public int weiboChecked; public int countdownChecked; public int daysGoneChecked;public int pmChecked; public int sspChecked; public int tomatoChecked; public int pubgChecked; public int emojiChecked; public int bilionlineChecked; public int bitcoinChecked; public int coolapkChecked; public int zhihuChecked;public int nmusicChecked;public int yearpChecked;
    /**
     * Flag values as they were at the last pause, read from oldcheckdata and compared one by one
     * with the current flags.
     */
    public int oldTime; public int oldWeather; public int oldBili; public int oldYoutube; public int oldSteam; public int oldWeibo; public int oldCountdown; public int oldDaysGone; public int oldPm; public int oldSsp; public int oldTomato; public int oldPubg; public int oldEmoji;public int oldBilionline; public int oldBitcoin; public int oldCoolapk; public int oldZhihu;public int oldNmusic;public int oldYearp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sequence);
        // Counting starts from zero and is raised once per flag equal to 1 below, so it always
        // equals checkedList.size().
        checkedCount=0;

        //保存的数据表
        List<String> checkedList = new ArrayList<String>();
        // Labels are appended in this fixed order, which becomes the list order when rebuilding.
        // For example, with time and bili set to 1 and weather 0, checkedList holds the time label
        // then the bili label, and checkedCount is 2.
        SharedPreferences settings = getSharedPreferences("checkdata", MODE_PRIVATE);
        timeChecked = settings.getInt("time", 0);
        if (timeChecked == 1){
            checkedList.add("时间"); checkedCount += 1;
        }
        weatherChecked = settings.getInt("weather", 0);
        if (weatherChecked == 1){
            checkedList.add("天气"); checkedCount += 1;
        }
        biliChecked = settings.getInt("bili", 0);
        if (biliChecked == 1){
            checkedList.add("B站粉丝数量"); checkedCount += 1;
        }
        youtubeChecked = settings.getInt("youtube", 0);
        if (youtubeChecked == 1){
            checkedList.add("YouTube粉丝数量"); checkedCount += 1;
        }
        steamChecked = settings.getInt("steam", 0);
        if (steamChecked == 1){
            checkedList.add("Steam游戏时长"); checkedCount += 1;
        }
        weiboChecked = settings.getInt("weibo", 0);
        if (weiboChecked == 1){
            checkedList.add("微博粉丝数量"); checkedCount += 1;
        }
        countdownChecked = settings.getInt("cd", 0);
        if (countdownChecked == 1){
            checkedList.add("倒数日"); checkedCount += 1;
        }
        daysGoneChecked = settings.getInt("dg", 0);
        if (daysGoneChecked == 1){
            checkedList.add("过去日"); checkedCount += 1;
        }
        pmChecked = settings.getInt("pm", 0);
        if (pmChecked == 1){
            checkedList.add("PM2.5"); checkedCount += 1;
        }
        sspChecked = settings.getInt("ssp", 0);
        if (sspChecked == 1){
            checkedList.add("少数派粉丝数量"); checkedCount += 1;
        }
        tomatoChecked = settings.getInt("tomato", 0);
        if (tomatoChecked == 1){
            checkedList.add("番茄工作法"); checkedCount += 1;
        }
        pubgChecked = settings.getInt("pubg", 0);
        if (pubgChecked == 1){
            checkedList.add("PUBG K/D显示"); checkedCount += 1;
        }
        emojiChecked = settings.getInt("emoji", 0);
        if (emojiChecked == 1){
            checkedList.add("颜文字"); checkedCount += 1;
        }
        bilionlineChecked = settings.getInt("bilionline", 0);
        if (bilionlineChecked == 1){
            checkedList.add("B站在线人数"); checkedCount += 1;
        }
        bitcoinChecked = settings.getInt("bitcoin", 0);
        if (bitcoinChecked == 1){
            checkedList.add("Bitcoin价格"); checkedCount += 1;
        }
        coolapkChecked = settings.getInt("coolapk", 0);
        if (coolapkChecked == 1){
            checkedList.add("酷安"); checkedCount += 1;
        }
        zhihuChecked = settings.getInt("zhihu", 0);
        if (zhihuChecked == 1){
            checkedList.add("知乎"); checkedCount += 1;
        }
        nmusicChecked = settings.getInt("nmusic", 0);
        if (nmusicChecked == 1){
            checkedList.add("网易云音乐"); checkedCount += 1;
        }
        yearpChecked = settings.getInt("yearp", 0);
        if (yearpChecked == 1){
            checkedList.add("年进度条"); checkedCount += 1;
        }

        //保存的排序
        SharedPreferences pxdata = getSharedPreferences("pxdata", MODE_PRIVATE);
        // Defaults follow the same order as the flag labels above, so with nothing saved the slots
        // mirror the rebuild order; only the first storedCount of them are ever used.
        savedItem0 = pxdata.getString("a", "时间");
        savedItem1 = pxdata.getString("b", "天气");
        savedItem2 = pxdata.getString("c", "B站粉丝数量");
        savedItem3 = pxdata.getString("d", "YouTube粉丝数量");
        savedItem4 = pxdata.getString("e", "Steam游戏时长");
        savedItem5 = pxdata.getString("f", "微博粉丝数量");
        savedItem6 = pxdata.getString("g", "倒数日");
        savedItem7 = pxdata.getString("h", "过去日");
        savedItem8 = pxdata.getString("i", "PM2.5");
        savedItem9 = pxdata.getString("j", "少数派粉丝数量");
        savedItem10 = pxdata.getString("k", "番茄工作法");
        savedItem11 = pxdata.getString("l", "PUBG K/D显示");
        savedItem12 = pxdata.getString("m", "颜文字");
        savedItem13 = pxdata.getString("n", "B站在线人数");
        savedItem14 = pxdata.getString("o", "Bitcoin价格");
        savedItem15 = pxdata.getString("p", "酷安");
        savedItem16 = pxdata.getString("q", "知乎");
        savedItem17 = pxdata.getString("r", "网易云音乐");
        savedItem18 = pxdata.getString("s", "年进度条");
        // Defaults to 0, so when no count was ever saved the restore path adds no labels at all.
        storedCount = pxdata.getInt("count", 0);

        //旧的表
        SharedPreferences oldsettings = getSharedPreferences("oldcheckdata", MODE_PRIVATE);
        // Missing keys read as 0. On a first run with, say, only time set to 1, oldTime is 0, the
        // comparison below sees a change and the list is rebuilt from checkedList.
        oldTime = oldsettings.getInt("time", 0);
        oldWeather = oldsettings.getInt("weather", 0);
        oldBili = oldsettings.getInt("bili", 0);
        oldYoutube = oldsettings.getInt("youtube", 0);
        oldSteam = oldsettings.getInt("steam", 0);
        oldWeibo = oldsettings.getInt("weibo", 0);
        oldCountdown = oldsettings.getInt("cd", 0);
        oldDaysGone = oldsettings.getInt("dg", 0);
        oldPm = oldsettings.getInt("pm", 0);
        oldSsp = oldsettings.getInt("ssp", 0);
        oldTomato = oldsettings.getInt("tomato", 0);
        oldPubg = oldsettings.getInt("pubg", 0);
        oldEmoji = oldsettings.getInt("emoji", 0);
        oldBilionline = oldsettings.getInt("bilionline", 0);
        oldBitcoin = oldsettings.getInt("bitcoin", 0);
        oldCoolapk = oldsettings.getInt("coolapk", 0);
        oldZhihu= oldsettings.getInt("zhihu", 0);
        oldNmusic= oldsettings.getInt("nmusic", 0);
        oldYearp= oldsettings.getInt("yearp", 0);

        //recyclerview
        items = new ArrayList<>();
        addedCount=0;
        //勾选项有变化时按勾选顺序重建列表，否则沿用保存的排序
        if (yearpChecked != oldYearp || nmusicChecked != oldNmusic || zhihuChecked != oldZhihu || timeChecked != oldTime || weatherChecked != oldWeather || biliChecked != oldBili || youtubeChecked != oldYoutube || steamChecked != oldSteam || weiboChecked != oldWeibo || countdownChecked != oldCountdown || daysGoneChecked != oldDaysGone || sspChecked != oldSsp || pmChecked != oldPm || tomatoChecked != oldTomato || pubgChecked != oldPubg || emojiChecked != oldEmoji || bilionlineChecked != oldBilionline || bitcoinChecked != oldBitcoin || coolapkChecked != oldCoolapk){
            // Rebuilding ignores the saved slots entirely, so turning any single flag on or off
            // resets an earlier drag order to the fixed order.
            for (int i=0; i < checkedList.size(); i++) {
                ListItem item = new ListItem();
                item.setText(checkedList.get(i));
                items.add(item);
            }
        } else {
            // Array order matches the keys a to s, so position n here is the label saved at slot
            // n.
            String[] savedItems = {savedItem0, savedItem1, savedItem2, savedItem3, savedItem4, savedItem5, savedItem6, savedItem7, savedItem8, savedItem9, savedItem10, savedItem11, savedItem12, savedItem13, savedItem14, savedItem15, savedItem16, savedItem17, savedItem18};
            for (String label : savedItems) {
                // Stops after storedCount labels. For example, a stored count of 4 keeps only
                // slots a to d, a stored count of 0 keeps none, and any later slots, stale or
                // default, are ignored.
                if (addedCount == storedCount){
                    break;
                }
                ListItem item = new ListItem();
                item.setText(label);
                items.add(item);
                addedCount+=1;
            }
        }
        // The layout is vertical and not reversed, so item 0 of the list is drawn at the top.
        recyclerView = findViewById(R.id.main_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives the same items list that onPause later reads, and this activity as
        // its DragStarter.
        ItemListAdapter adapter = new ItemListAdapter(items, this);
        recyclerView.setAdapter(adapter);
        // The touch helper wraps the adapter in an ItemTouchCallback and is attached to the view;
        // itemTouchHelper must be assigned here before startDrag can be used.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter));
        this.itemTouchHelper.attachToRecyclerView(this.recyclerView);
        adapter.setClickListener(new ClickCallbacks() {
            @Override
            public void onItemClick(View view, int i) {
                // The label is looked up by position at click time, so a tap uses the list's order
                // as it stands then, not the order built in onCreate.
                ListItem clicked = items.get(i);
                // Each label is compared exactly and the checks are separate ifs, but the labels
                // are distinct, so at most one activity starts per tap; a label that matches none,
                // for example a stale saved one, starts nothing.
                if (clicked.getText().equals("时间")) {
                    Intent intent = new Intent(Sequence.this, Time.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("倒数日")) {
                    Intent intent = new Intent(Sequence.this, Countdown.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("过去日")) {
                    Intent intent = new Intent(Sequence.this, Daysgone.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("番茄工作法")) {
                    Intent intent = new Intent(Sequence.this, Tomato.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("天气")) {
                    Intent intent = new Intent(Sequence.this, Weather.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("PM2.5")) {
                    Intent intent = new Intent(Sequence.this, PM.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("B站粉丝数量")) {
                    Intent intent = new Intent(Sequence.this, Bilibili.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("YouTube粉丝数量")) {
                    Intent intent = new Intent(Sequence.this, YouTube.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("微博粉丝数量")) {
                    Intent intent = new Intent(Sequence.this, Weibo.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("少数派粉丝数量")){
                    Intent intent = new Intent(Sequence.this, Ssp.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("Steam游戏时长")){
                    Intent intent = new Intent(Sequence.this, Steam.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("PUBG K/D显示")){
                    Intent intent = new Intent(Sequence.this, Pubg.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("颜文字")){
                    Intent intent = new Intent(Sequence.this, Emoji.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("B站在线人数")){
                    Intent intent = new Intent(Sequence.this, Bilionline.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("Bitcoin价格")){
                    Intent intent = new Intent(Sequence.this, Bitcoin.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("酷安")){
                    Intent intent = new Intent(Sequence.this, Coolapk.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("知乎")){
                    Intent intent = new Intent(Sequence.this, Zhihu.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("网易云音乐")){
                    Intent intent = new Intent(Sequence.this, Nmusic.class);
                    startActivity(intent);
                }
                if (clicked.getText().equals("年进度条")){
                    Intent intent = new Intent(Sequence.this, Yearp.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("TAG", "------ onRestart-------");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("TAG", "------onStart-------");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG", "------onResume-------");

    }

    @Override
    public void startDrag(RecyclerView.ViewHolder dragHolder) {
        this.itemTouchHelper.startDrag(dragHolder);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("TAG", "------onPause-------");
        savedCount=0;
        // Copies the first checkedCount labels from items into the slots, so items must hold at
        // least checkedCount entries. With checkedCount 3, slots 0 to 2 take items 0 to 2 and
        // slots 3 to 18 keep the values loaded in onCreate.
        for (int i=0; i < checkedCount; i++){
            // The cases cover positions 0 to 18, enough because checkedCount can be at most 19.
            switch (i){
                case 0:
                    savedItem0=items.get(0).getText();
                    break;
                case 1:
                    savedItem1=items.get(1).getText();
                    break;
                case 2:
                    savedItem2=items.get(2).getText();
                    break;
                case 3:
                    savedItem3=items.get(3).getText();
                    break;
                case 4:
                    savedItem4=items.get(4).getText();
                    break;
                case 5:
                    savedItem5=items.get(5).getText();
                    break;
                case 6:
                    savedItem6=items.get(6).getText();
                    break;
                case 7:
                    savedItem7=items.get(7).getText();
                    break;
                case 8:
                    savedItem8=items.get(8).getText();
                    break;
                case 9:
                    savedItem9=items.get(9).getText();
                    break;
                case 10:
                    savedItem10=items.get(10).getText();
                    break;
                case 11:
                    savedItem11=items.get(11).getText();
                    break;
                case 12:
                    savedItem12=items.get(12).getText();
                    break;
                case 13:
                    savedItem13=items.get(13).getText();
                    break;
                case 14:
                    savedItem14=items.get(14).getText();
                    break;
                case 15:
                    savedItem15=items.get(15).getText();
                    break;
                case 16:
                    savedItem16=items.get(16).getText();
                    break;
                case 17:
                    savedItem17=items.get(17).getText();
                    break;
                case 18:
                    savedItem18=items.get(18).getText();
                    break;
            }
            savedCount += 1;
            // Leaves the loop once savedCount reaches checkedCount; with checkedCount 0 the loop
            // body never runs and no slot changes.
            if (savedCount == checkedCount){
                break;
            }
        }
        // All 19 slots are written, including ones this pause did not touch; the count written
        // below is what limits how many onCreate reads back.
        SharedPreferences.Editor pxdata = getSharedPreferences("pxdata", MODE_PRIVATE).edit();
        pxdata.putString("a", savedItem0);
        pxdata.putString("b", savedItem1);
        pxdata.putString("c", savedItem2);
        pxdata.putString("d", savedItem3);
        pxdata.putString("e", savedItem4);
        pxdata.putString("f", savedItem5);
        pxdata.putString("g", savedItem6);
        pxdata.putString("h", savedItem7);
        pxdata.putString("i", savedItem8);
        pxdata.putString("j", savedItem9);
        pxdata.putString("k", savedItem10);
        pxdata.putString("l", savedItem11);
        pxdata.putString("m", savedItem12);
        pxdata.putString("n", savedItem13);
        pxdata.putString("o", savedItem14);
        pxdata.putString("p", savedItem15);
        pxdata.putString("q", savedItem16);
        pxdata.putString("r", savedItem17);
        pxdata.putString("s", savedItem18);
        // Stores checkedCount rather than savedCount; after the loop both are equal, since the
        // loop copies exactly checkedCount labels.
        pxdata.putInt("count", checkedCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        pxdata.apply();

        // Because the count and these flags are saved in the same pause, an unchanged flag set on
        // the next onCreate implies the same checkedCount, so the restore path reads as many slots
        // as were saved here.
        SharedPreferences.Editor oldcheck = getSharedPreferences("oldcheckdata", MODE_PRIVATE).edit();
        oldcheck.putInt("time", timeChecked);
        oldcheck.putInt("weather", weatherChecked);
        oldcheck.putInt("bili", biliChecked);
        oldcheck.putInt("youtube", youtubeChecked);
        oldcheck.putInt("steam", steamChecked);
        oldcheck.putInt("weibo", weiboChecked);
        oldcheck.putInt("cd", countdownChecked);
        oldcheck.putInt("dg", daysGoneChecked);
        oldcheck.putInt("pm", pmChecked);
        oldcheck.putInt("ssp", sspChecked);
        oldcheck.putInt("tomato", tomatoChecked);
        oldcheck.putInt("pubg", pubgChecked);
        oldcheck.putInt("emoji", emojiChecked);
        oldcheck.putInt("bilionline", bilionlineChecked);
        oldcheck.putInt("bitcoin", bitcoinChecked);
        oldcheck.putInt("coolapk", coolapkChecked);
        oldcheck.putInt("zhihu", zhihuChecked);
        oldcheck.putInt("nmusic", nmusicChecked);
        oldcheck.putInt("yearp", yearpChecked);
        oldcheck.apply();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("TAG", "------onStop-------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("TAG", "------onDestroy-------");
    }
}
