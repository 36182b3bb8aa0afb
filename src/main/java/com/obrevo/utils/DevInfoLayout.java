/*
 * Implements a collapsible developer panel for a running game session, built from the
 * layout_dev_info views and wired to WLCGConfig, WLCGStartService, DeviceControl and the
 * WLCGListener callback. The constructor inflates and binds every view and then calls
 * initListeners, so callers can only supply the operator list, provider, listener and info strings
 * after construction, and should call startGameTimer once play begins. A main-looper handler runs
 * three self-reposting loops: message 34 sends a synthetic tap, message 35 rebuilds the info text,
 * and message 37 sends mock key events. Click handlers and the handler share plain fields such as
 * recordStartTime and mockKeyEvent, and all of them run on the main thread. Detaching from the
 * window clears every pending message.
 */
package com.obrevo.utils;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevo.entities.RemoteServerOpenAudioRecordEntity;
import com.obrevo.game.R;
import com.obrevo.game.wlcg.WLCGConfig;
import com.eldanex.bridge.listener.WLCGListener;
import com.obrevo.gamepadutils.game_control_convert.impl.test_getconvertinfo.ConvertInfoEnum;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.mobile.entity.StateSyncEnum;
import com.obrevo.mobile.protocol.GameLibProtocolService;
import com.obrevo.mobile.protocol.SaveVideoStreamProtocol;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;
import com.eldanex.bridge.entity.AudioChannelTypeEnum;
import com.eldanex.bridge.entity.VideoEncoderModeEnum;
import com.eldanex.storage.GsonUtils;
import com.eldanex.storage.TAGUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConvertInfoAdapter;
import unnamed.DeviceControl;
import unnamed.ThreadUtils;

public class DevInfoLayout extends LinearLayout {
    public static final String TAG = TAGUtils.buildLogTAG("DevInfoLayout");
    public ImageView foldIcon;
    public LinearLayout functionContainer;
    public TextView versionText;
    public Button saveVideoButton,functionTestButton,datapipeTestButton;
    public Spinner operatorSpinner;
    public Spinner convertInfoSpinner;
    public Spinner audioChannelSpinner;
    public Switch rotationSwitch;
    public Switch openSensorSwitch;
    public Switch newInputMethodSwitch;
    public Switch keepSwitch;
    /**
     * Turning this switch on or off only flips the DeviceControl.touchLogEnabled flag; nothing
     * else in this layout reads it.
     */
    public Switch touchLogSwitch;//打开关闭touch日志
    public Switch cvbrSwitch;
    public Switch superResolutionSwitch;
    public EditText resolutionInput;
    public Button resolutionButton;
    public ConvertInfoAdapter convertInfoAdapter;
    /**
     * The operator names from setGsIpTypes, in spinner order. startGameSession uses entry 0, and
     * the operator spinner maps a position straight to an entry.
     */
    public List<String> gsIpTypes;
    public List<String> audioChannelTypes;
    /**
     * True while WLCGStartService has been told to save the stream. It decides the save button
     * label and whether recordStartTime is set.
     */
    public boolean videoStreamSaving=false;
    public WLCGListener listener;
    /**
     * Starts true, so the first updateFoldView call in initListeners hides the function container.
     */
    public boolean folded=true;
    /**
     * Incremented before each clipboard send, so the first test string ends in 1, the second in 2,
     * and so on.
     */
    public int clipboardCount=0;
    /**
     * Swallows exactly one operator-spinner selection for the life of this layout, because a
     * Spinner reports its initial position once an adapter is set.
     */
    public boolean ignoreFirstSelection = true;
    /**
     * Compared only with 1 (the scheduler toggle menu item) and 2 (hides the rotation switch).
     */
    public int provider;
    public String versionInfo;//版本信息
    public String superResolutionInfo;//超分相关信息
    public String superResolutionTime;//超分相关时间
    /**
     * Both values are epoch milliseconds. A recordStartTime of 0 means no recording, so the
     * message 35 refresh leaves out the recording-time line.
     */
    public long gameStartTime=0, recordStartTime=0;//游戏进入时间和录屏开始时间
    /**
     * Starts true, so the first toggle in the test menu turns SDK vibration handling off.
     */
    public boolean vibrationHandled = true;//sdk内部是否处理震动
    /**
     * The next lifecycle event the test menu will send. It alternates ON_PAUSE, ON_RESUME,
     * ON_PAUSE and so on, starting with ON_PAUSE.
     */
    public StateSyncEnum stateSyncEvent = StateSyncEnum.ON_PAUSE;//状态同步事件
    /**
     * Chooses which key pattern message 37 sends. NULL sends nothing.
     */
    public MockKeyEventEnum mockKeyEvent = MockKeyEventEnum.NULL;//模拟按键事件
    public long mockKeyStartTime = 0;//模拟按键事件开始时间
    /**
     * Runs on the main looper, so its loops can touch views directly. Each case posts its own next
     * message, which is why removing a message code stops that loop.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            // The base class runs first; the switch below then acts on msg.what even when the
            // message carried a callback.
            super.dispatchMessage(msg);
            switch (msg.what){
                // Sends a DOWN and then an UP touch at (100,100) with no meta state, then posts
                // itself again two seconds later. The loop runs until keepSwitch removes message
                // 34 or the view detaches.
                case 34:{
                    WLCGConfig.onCustomTouchEvent(MotionEvent.obtain(System.currentTimeMillis(),System.currentTimeMillis(),
                            MotionEvent.ACTION_DOWN,100,100,0));
                    WLCGConfig.onCustomTouchEvent(MotionEvent.obtain(System.currentTimeMillis(),System.currentTimeMillis(),
                            MotionEvent.ACTION_UP,100,100,0));
                    sendEmptyMessageDelayed(34,2*1000);
                }break;
                case 35: {
                    // Integer division drops the milliseconds: a start 90,900 ms ago gives 90
                    // seconds.
                    long countTime = (System.currentTimeMillis() - gameStartTime) / 1000;
                    if (versionText != null) {
                        versionText.setText(versionInfo);
                        // TextUtils.isEmpty treats null as empty, so after
                        // clearSuperResolutionInfo the line is simply left out.
                        if (!TextUtils.isEmpty(superResolutionInfo))
                            versionText.append("\n" + superResolutionInfo);
                        if (!TextUtils.isEmpty(superResolutionTime))
                            versionText.append("\n" + superResolutionTime);
                        versionText.append("\n游戏时长:" + ThreadUtils.formatDuration(countTime));
                        // Only set while the video stream is being saved; the save button resets
                        // it to 0.
                        if (recordStartTime > 0) {
                            long recordTime = (System.currentTimeMillis() - recordStartTime) / 1000;
                            versionText.append("\n录屏时间:" + ThreadUtils.formatDuration(recordTime));
                        }
                    }
                    // Posts itself again every second until detach, rebuilding the whole text from
                    // versionInfo each time.
                    sendEmptyMessageDelayed(35, 1000);
                }break;
                // The first two patterns send one down per tick, with second argument 0. The 500
                // ms pattern sends a down and an up per tick. One up, with argument 1, closes the
                // end-with-up pattern.
                case 37:{
                    switch (mockKeyEvent){
                        case down持续一小时: {
                            DeviceControl.sendKeyEvent(mockKeyEvent.mockKeycode, 0);
                        }break;
                        case down持续一小时_结束发送up:{
                            DeviceControl.sendKeyEvent(mockKeyEvent.mockKeycode, 0);
                        }break;
                        case _500msDownUp持续一小时:{
                            DeviceControl.sendKeyEvent(mockKeyEvent.mockKeycode, 0);
                            DeviceControl.sendKeyEvent(mockKeyEvent.mockKeycode, 1);
                        }break;
                    }
                    // One hour is 3,600,000 ms. At the 30 ms delay that is at most about 120,000
                    // ticks, and at 500 ms about 7,200, since each delay runs from the end of the
                    // previous tick.
                    if (System.currentTimeMillis() - mockKeyStartTime >= 3600 * 1000L) {
                        showToast("结束此次模拟发送KeyEvent");
                        if (mockKeyEvent == MockKeyEventEnum.down持续一小时_结束发送up) {
                            DeviceControl.sendKeyEvent(mockKeyEvent.mockKeycode, 1);
                        }
                        // Leaves the switch without posting message 37 again, which ends the loop.
                        break;
                    }
                    // The delay comes from the active enum constant: 30 ms for the down patterns
                    // and 500 ms for the down-up pattern.
                    handler.sendEmptyMessageDelayed(37, mockKeyEvent.delayTime);
                }break;
            }
        }
    };

    public final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    // 显示测试菜单
    public final void showGameTestMenu() {
        // The popup is anchored to the function test button. Each item either forwards a numeric
        // code and a label to listener.startGameInfo or calls the config or service directly.
        PopupMenu popupMenu = new PopupMenu(getContext(), functionTestButton);
        popupMenu.getMenuInflater().inflate(R.menu.menu_game_api_test, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if(itemId==R.id.send_pcm_toarm){
                    // Builds a microphone recording request for mono, 16-bit PCM at 16000 Hz.
                    // GsonUtils serializes it to JSON and sends it with code 6085.
                    RemoteServerOpenAudioRecordEntity recordEntity = new RemoteServerOpenAudioRecordEntity();
                    recordEntity.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recordEntity.setEnable(true);
                    // The mono input mask goes through ThreadUtils.toChannelConfig before it is
                    // stored, so the entity holds that method's result rather than the raw
                    // AudioFormat constant.
                    recordEntity.setChannel(ThreadUtils.toChannelConfig(AudioFormat.CHANNEL_IN_MONO));
                    recordEntity.setFormat(AudioFormat.ENCODING_PCM_16BIT);
                    recordEntity.setSampleRate(16000);
                    recordEntity.setPkg("com.obrevo.testaudio");
                    if (listener != null) {
                        listener.startGameInfo(6085, GsonUtils.toJSONString(recordEntity));
                    }
                } else if(itemId==R.id.open_close_sdk_handlevibrate){//开启关闭sdk内部处理震动
                    // Flips the local flag first and pushes it to WLCGConfig, so the toast shows
                    // the state that was just sent.
                    vibrationHandled = !vibrationHandled;
                    WLCGConfig.openVibration(vibrationHandled);
                    showToast(vibrationHandled ? "sdk内部处理震动" : "sdk内部不处理震动");
                } else if(itemId==R.id.mock_crash){
                    throw new MockCrashException("--------这是一个测试崩溃(请忽略)--------");
                } else if(itemId==R.id.dot_operate){
                    startGameSession();
                } else if(itemId==R.id.dot_set){
                    applyDefaultSettings();
                } else if(itemId==R.id.fun_265_264){
                    // Only provider 1 gets the scheduler toggle; any other value, including the
                    // default 0, just shows the unsupported toast.
                    if (provider == 1) {
                        DeviceControl.toggleScheduler();
                    } else {
                        showToast("其他调度不支持");
                    }
                } else if(itemId==R.id.fun_bitrate_gear){
                    if (listener != null) {
                        listener.startGameInfo(8002, "自定义setBitrateGear");
                    }
                } else if(itemId==R.id.fun_bitrate_range){//使用码率范围接口设置上下限
                    if (listener != null) {
                        listener.startGameInfo(8008, "使用码率范围接口设置上下限");
                    }
                } else if(itemId==R.id.fun_bitrate_autobitrateadjust){//老接口设置码率跟码率下限
                    if (listener != null) {
                        listener.startGameInfo(8003, "老接口设置码率跟码率下限");
                    }
                } else if(itemId==R.id.fun_mock_send_statesync){//模拟发送生命周期同步事件
                    // Sends the current event and then switches to the other one, so repeated taps
                    // alternate pause and resume.
                    DeviceControl.sendStateSync(stateSyncEvent);
                    showToast("发送[" + stateSyncEvent.explain + "]事件");
                    if (stateSyncEvent == StateSyncEnum.ON_PAUSE) {
                        stateSyncEvent = StateSyncEnum.ON_RESUME;
                    } else {
                        stateSyncEvent = StateSyncEnum.ON_PAUSE;
                    }
                } else if(itemId==R.id.reStartGame){
                    WLCGStartService.getInstance().M();
                } else if(itemId==R.id.mockkeyevent_only_down){//仅仅发送down事件模拟按键
                    // Resetting the start time restarts the one-hour window. Removing message 37
                    // before posting it keeps a single loop running even when a pattern is chosen
                    // again.
                    mockKeyStartTime = System.currentTimeMillis();//记录发送事件时间
                    mockKeyEvent = MockKeyEventEnum.down持续一小时;
                    handler.removeMessages(37);//移除发送事件
                    handler.sendEmptyMessage(37);//开始发送事件
                    showToast(mockKeyEvent.getShowToastStr());
                } else if(itemId==R.id.mockkeyevent_repeat_down_endup){//循环发送down事件，最后一个发送up事件来模拟按键
                    mockKeyStartTime = System.currentTimeMillis();//记录发送事件时间
                    mockKeyEvent = MockKeyEventEnum.down持续一小时_结束发送up;
                    handler.removeMessages(37);//移除发送事件
                    handler.sendEmptyMessage(37);//开始发送事件
                    showToast(mockKeyEvent.getShowToastStr());
                } else if(itemId==R.id.mockkeyevent_repeat_500msdownup){//模拟发送：循环发生DownUp事件
                    mockKeyStartTime = System.currentTimeMillis();//记录发送事件时间
                    mockKeyEvent = MockKeyEventEnum._500msDownUp持续一小时;
                    handler.removeMessages(37);//移除发送事件
                    handler.sendEmptyMessage(37);//开始发送事件
                    showToast(mockKeyEvent.getShowToastStr());
                } else if(itemId==R.id.mockkeyevent_cancel){//取消按键压测
                    // Stops the loop at once. The closing up of the end-with-up pattern is sent
                    // only when the hour runs out, not here.
                    handler.removeMessages(37);//移除发送事件
                    showToast("取消按键压测");
                } else if(itemId==R.id.screen2_portrait){//第二屏竖屏
                    listener.startGameInfo(6083, "portrait");
                } else if(itemId==R.id.screen2_landscape){//第二屏横屏
                    listener.startGameInfo(6083, "landscape");
                } else if(itemId==R.id.fun_send_dpi){//发送自定义的dpi
                    if (listener != null) {
                        listener.startGameInfo(8004, "发送自定义的dpi");
                    }
                } else if(itemId==R.id.fun_send_gps){//发送gps
                    if (listener != null) {
                        listener.startGameInfo(8005, "设置 GPS 经纬度: ");
                    }
                } else if(itemId==R.id.setfps){
                    if (listener != null) {
                        listener.startGameInfo(8007, "设置fps ");
                    }
                } else if(itemId==R.id.set_cloudime_height){
                    listener.startGameInfo(8006, "设置arm云端板卡输入法高度比例（0-1） ");
                } else if(itemId== R.id.requestIFrame){
                    WLCGStartService.getInstance().l0(CMDEnum.RequestIFrame.callCmd, "", "", "");
                }
                // Returning false reports the click as not consumed, for every item.
                return false;
            }
        });
        popupMenu.show();
    }

    // 显示DataPipe测试菜单
    public final void showDatapipeTestMenu() {
        // Each item either forwards a fixed code and label to the listener or sends a fixed test
        // payload through WLCGConfig.
        PopupMenu popupMenu = new PopupMenu(getContext(), datapipeTestButton);
        popupMenu.getMenuInflater().inflate(R.menu.menu_datapipe_api_test, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();

                if (itemId == R.id.sendGameDataCustom) {
                    if (listener != null) {
                        listener.startGameInfo(8000, "sendDataToGame发送自定义字符串");
                    }
                } else if (itemId == R.id.sendGameDataCustomWithKey) {
                    if (listener != null) {
                        listener.startGameInfo(8001, "sendDataToGameWithKey发送自定义字符串");
                    }
                } else if (itemId == R.id.sendGameData) {
                    String test = "张三";
                    // getBytes with no argument uses the platform default charset (UTF-8 on
                    // Android), so the two Chinese characters become 6 bytes. That byte count, not
                    // the character count, is passed as the length.
                    byte[] data = test.getBytes();
                    WLCGConfig.sendDataToGame(data, data.length);
                } else if (itemId == R.id.sendGameDataWithKey) {
                    String test = "张三";
                    byte[] data = test.getBytes();
                    WLCGConfig.sendDataToGameWithKey("zs", data, data.length);
                } else if (itemId == R.id.sendHighFqData) {
                    String test = "张三";
                    byte[] data = test.getBytes();
                    WLCGConfig.sendHighFqDataToGame("zs", data, data.length);
                } else if (itemId == R.id.sendStrToX86Clipboard) {
                    // The counter is incremented before the string is built, so each clipboard
                    // send carries a new suffix.
                    ++clipboardCount;
                    WLCGConfig.sendStrToClipboard("测试发送到X86/arm剪切板" + clipboardCount);
                } else if (itemId == R.id.sendCustomStrToClipboard) {
                    if (listener != null) {
                        listener.startGameInfo(8010, "sendDataToGame发送自定义字符串");
                    }
                }
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Must run once play starts: it stamps the start time used for the elapsed time and starts the
     * message 35 refresh loop.
     */
    public void startGameTimer() {
        gameStartTime = System.currentTimeMillis();
        handler.sendEmptyMessage(35);
    }

    /**
     * Makes four service calls in a fixed order. The operator call is made only when a non-empty
     * operator list has been supplied.
     */
    public final void startGameSession() {
        WLCGStartService.getInstance().C0("测试");
        WLCGStartService.getInstance().y(true);
        WLCGStartService.getInstance().e(true);
        if (gsIpTypes != null && !gsIpTypes.isEmpty()) {
            WLCGStartService.getInstance().i0(gsIpTypes.get(0));
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeMessages(34);
            handler.removeMessages(35);
            handler.removeMessages(37);
            // The handler is an inner class that holds this layout. Clearing every message stops
            // all three loops from calling into a detached view.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs from the constructor after all views are bound, and dereferences them without null
     * checks. It also sets initial labels, visibilities and selections.
     */
    public final void initListeners() {
        updateFoldView();

        // 开启后每2秒模拟一次点击
        keepSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking the switch starts the tap loop after a first two-second wait;
                    // unchecking removes any pending tap.
                    handler.sendEmptyMessageDelayed(34, 2 * 1000);
                }else{
                    handler.removeMessages(34);
                }
            }
        });

        // Expects WIDTHxHEIGHT with a lowercase x. For example, "1280x720" splits into two
        // positive ints and is passed to the service. "1280X720" gives one part, and "1280x" also
        // gives one part because split drops trailing empty strings; both are rejected.
        resolutionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String resolution = resolutionInput.getText().toString();
                if (TextUtils.isEmpty(resolution)){
                    showToast("请输入分辨率");
                }else{
                    String[] split = resolution.split("x");
                    if (split.length != 2){
                        showToast("请输入正确的分辨率");
                    }else{
                        int width;
                        int height;
                        // Parsing catches non-numeric parts: "x720" yields an empty first part,
                        // parseInt throws, and the method returns after the toast.
                        try {
                            width = Integer.parseInt(split[0]);
                            height = Integer.parseInt(split[1]);
                        } catch (NumberFormatException e) {
                            showToast("请输入正确的分辨率");
                            return;
                        }
                        // Zero or negative sizes such as "0x720" or "-5x3" parse correctly but are
                        // rejected here.
                        if (width <= 0 || height <= 0){
                            showToast("请输入正确的分辨率");
                            return;
                        }
                        // 设置分辨率
                        WLCGStartService.getInstance().T(width,height);
                    }
                }
            }
        });
        // setChecked only notifies the listener when the state actually changes.
        keepSwitch.setChecked(false);

        // 折叠图标点击事件
        foldIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state and redraws; updateFoldView is the only place that applies it to
                // the views.
                folded = !folded;
                updateFoldView();
            }
        });

        // 功能测试按钮点击事件
        functionTestButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showGameTestMenu();
            }
        });
        // DataPipe测试按钮点击事件
        datapipeTestButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatapipeTestMenu();
            }
        });

        convertInfoAdapter = new ConvertInfoAdapter(getContext());
        // The spinner is hidden but still gets an adapter and a listener.
        convertInfoSpinner.setVisibility(GONE);
        convertInfoSpinner.setAdapter(convertInfoAdapter);
        convertInfoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Takes the enum at the chosen position from the adapter, logs its name, and calls
                // b on its protocol with two empty strings.
                ConvertInfoEnum convertInfoEnum = convertInfoAdapter.getItem(position);
                WLLog.w(TAG, "选择了ConvertInfo：" + convertInfoEnum.name);
                convertInfoEnum.mConvertInfoProtocol.b("", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The label is set from the flag before any click, so it starts as the save label.
        saveVideoButton.setText(videoStreamSaving ? "关闭保存" : "保存视频流");
        saveVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, passes it to E, and then stamps or clears recordStartTime, which
                // the message 35 refresh reads to show or hide the recording time.
                videoStreamSaving = !videoStreamSaving;
                WLCGStartService.getInstance().E(videoStreamSaving);
                if (videoStreamSaving) {
                    recordStartTime = System.currentTimeMillis();//记录开始录屏时间
                    saveVideoButton.setText("关闭保存");
                } else {
                    recordStartTime = 0;
                    saveVideoButton.setText("保存视频流");
                }
            }
        });

        rotationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DeviceControl.setRotationEnabled(isChecked);
            }
        });
        // Each switch below gets its listener first and is then set unchecked, so if a layout
        // default is checked, the matching disable call is sent at startup.
        rotationSwitch.setChecked(false);
        openSensorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                WLCGConfig.getInstance().openSensor(isChecked);
            }
        });
        openSensorSwitch.setChecked(false);
        newInputMethodSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                WLCGConfig.openNewInputMethod(isChecked);
            }
        });
        newInputMethodSwitch.setChecked(false);
        touchLogSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DeviceControl.touchLogEnabled = isChecked;//设置打开关闭touch日志
            }
        });
        touchLogSwitch.setChecked(false);

        audioChannelTypes = new ArrayList<>();
        audioChannelTypes.add("UE");
        audioChannelTypes.add("OneAudio");
        // The adapter prefixes each displayed label with the audio channel caption. The listener
        // below reads audioChannelTypes directly, so its toast shows the bare name.
        audioChannelSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.layout_gsiptypes_spinner_item, audioChannelTypes) {
            @Override
            public String getItem(int position) {
                return "音频通道:" + super.getItem(position);
            }
        });
        audioChannelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 ("UE") maps to AudioChannelTypeEnum.UE and position 1 ("OneAudio") to
                // ARM_VIRTUAL_MIC. Any other position changes nothing but still shows the toast.
                if (position == 0) {
                    WLCGConfig.setAudioChannelType(AudioChannelTypeEnum.UE);
                } else if (position == 1) {
                    WLCGConfig.setAudioChannelType(AudioChannelTypeEnum.ARM_VIRTUAL_MIC);
                }
                showToast("音频通道切换到" + audioChannelTypes.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts on "OneAudio". Once the Spinner reports that selection, ARM_VIRTUAL_MIC is
        // applied.
        audioChannelSpinner.setSelection(1);
        cvbrSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked selects the CVBR encoder mode and unchecked selects CBR.
                WLCGStartService.getInstance().F1(isChecked ? VideoEncoderModeEnum.CVBR : VideoEncoderModeEnum.CBR);
            }
        });
        superResolutionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                WLCGStartService.getInstance().K(isChecked);
            }
        });

        // This switch is looked up here and not kept in a field.
        Switch saveAsFrame = findViewById(R.id.switch_save_asframe);
        saveAsFrame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The protocol service is fetched on every toggle; if none is registered, the
                // toggle does nothing.
                SaveVideoStreamProtocol saveVideoStreamProtocol = (SaveVideoStreamProtocol) GameLibProtocolService.getService(SaveVideoStreamProtocol.class);
                if (saveVideoStreamProtocol != null) {
                    saveVideoStreamProtocol.saveAsFrame(isChecked);
                }
            }
        });
    }

    /**
     * Both shorter constructors delegate to the three-argument one, passing null attributes and a
     * default style of 0.
     */
    public DevInfoLayout(Context context) {
        this(context, null);
    }

    public DevInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Draws its own translucent dark background and padding before inflating its children into
     * itself.
     */
    public DevInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        // In "#86222222" the leading 0x86 is the alpha, 134 of 255, which makes the panel about 53
        // percent opaque.
        setBackgroundColor(Color.parseColor("#86222222"));
        // setPadding takes raw pixels, so the padding does not scale with screen density.
        setPadding(20, 20, 20, 20);

        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.layout_dev_info, this, true);

        // 初始化视图组件
        foldIcon = findViewById(R.id.iv_fold);
        // Every lookup here must find its id in layout_dev_info, since initListeners dereferences
        // these fields without null checks.
        functionContainer = findViewById(R.id.ll_function_conatiner);
        versionText = findViewById(R.id.tv_version_info);
        saveVideoButton = findViewById(R.id.btn_savevideostream);
        functionTestButton = findViewById(R.id.btn_function_test);
        datapipeTestButton = findViewById(R.id.btn_datapipe_test);
        operatorSpinner = findViewById(R.id.spinner_change_operator);
        convertInfoSpinner = findViewById(R.id.spinner_change_convertinfo);
        audioChannelSpinner = findViewById(R.id.spinner_audiochannel_type);
        rotationSwitch = findViewById(R.id.switch_rotation);
        openSensorSwitch = findViewById(R.id.switch_open_sensor);
        newInputMethodSwitch = findViewById(R.id.switch_newinputmethod);
        keepSwitch = findViewById(R.id.switch_keep);
        touchLogSwitch = findViewById(R.id.switch_opentouch_log);
        cvbrSwitch = findViewById(R.id.switch_cvbr_cbr);
        superResolutionSwitch = findViewById(R.id.switch_super_resolution);
        resolutionInput = findViewById(R.id.game_resoultion_etx);
        resolutionButton = findViewById(R.id.resoultion_btn);

        // 初始化监听器
        initListeners();
    }

    /**
     * A null list, or a missing spinner, leaves everything unchanged. Otherwise the list is stored
     * and its items fill the operator spinner.
     */
    public void setGsIpTypes(List<String> gsIpTypes) {
        if (operatorSpinner != null && gsIpTypes != null) {
            this.gsIpTypes = gsIpTypes;
            operatorSpinner.setAdapter(new ArrayAdapter<>(getContext(),
                    R.layout.layout_gsiptypes_spinner_item, this.gsIpTypes));

            // 设置运营商切换监听
            operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The first report after this layout is built is only acknowledged with a
                    // toast. The flag is never reset, so a later setGsIpTypes call gets no such
                    // guard.
                    if (ignoreFirstSelection) {
                        ignoreFirstSelection = false;
                        showToast("第一次不执行切换线路，防止误触发导致切换线路！！！");
                        return;
                    }
                    // Maps the position back to the stored list, so the spinner items and
                    // gsIpTypes must stay in the same order.
                    String operator = DevInfoLayout.this.gsIpTypes.get(position);
                    WLLog.w(TAG, "点击了" + operator);
                    WLCGConfig.customOperatorForType(operator);
                    showToast("切换到" + operator);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Provider 2 hides the rotation switch. Other values only change which test-menu features are
     * allowed.
     */
    public void setProvider(int provider) {
        this.provider = provider;
        if (provider == 2) {
            this.rotationSwitch.setVisibility(GONE);
        }
    }

    /**
     * Only stored; the next message 35 refresh shows it.
     */
    public void setSuperResolutionInfo(String info) {
        this.superResolutionInfo = info;
    }

    public void setSuperResolutionTime(String info) {
        this.superResolutionTime = info;
    }

    /**
     * Shows the version text at once. Once the message 35 loop is running, each refresh rebuilds
     * the text and adds the extra lines.
     */
    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
        if (versionText != null) {
            versionText.setText(versionInfo);
        }
    }

    public void setWLCGListener(WLCGListener wlcgListener) {
        this.listener = wlcgListener;
    }

    /** 超分开关可见时先取消勾选，再按参数显示或隐藏 */
    public void setSuperResolutionSwitchVisible(boolean visible) {
        // Once the switch is INVISIBLE or GONE, every later call, including one asking for
        // visible, returns here.
        if (superResolutionSwitch.getVisibility() != View.VISIBLE) {
            return;
        }
        // Unchecking fires the switch listener if it was checked, which sends K(false) before the
        // switch's visibility changes.
        superResolutionSwitch.setChecked(false);
        superResolutionSwitch.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
    /**
     * The refresh's isEmpty check skips null, so the super-resolution line disappears on the next
     * tick.
     */
    public void clearSuperResolutionInfo(){
        superResolutionInfo = null;
    }

    /**
     * Folded hides the function container and shows the up icon; unfolded shows the container and
     * the down icon.
     */
    public final void updateFoldView() {
        if (folded) {
            functionContainer.setVisibility(GONE);
            foldIcon.setImageResource(R.drawable.up_white);
        } else {
            functionContainer.setVisibility(VISIBLE);
            foldIcon.setImageResource(R.drawable.down_white);
        }
    }

    // 批量设置测试用的默认参数
    public final void applyDefaultSettings() {
        // Makes a fixed series of service calls with hard-coded arguments in the order shown; none
        // of the values come from the panel's inputs.
        WLCGStartService.getInstance().Q(1);
        WLCGStartService.getInstance().I(0);
        WLCGStartService.getInstance().k1(5000);
        WLCGStartService.getInstance().d0(80, 80);
        WLCGStartService.getInstance().j(15);
        WLCGStartService.getInstance().M0(8000);
        WLCGStartService.getInstance().C(60);
        WLCGStartService.getInstance().i1(4.0, 6.0);
        WLCGStartService.getInstance().r(false);
        WLCGStartService.getInstance().c(0);
        WLCGStartService.getInstance().l(true);
        WLCGStartService.getInstance().W0(true);
        WLCGStartService.getInstance().w1(getContext(), 2);
        WLCGStartService.getInstance().t0(true);
        WLCGStartService.getInstance().U1(true, 2);
    }

    /**
     * Each constant holds the key code, the delay in ms between message 37 ticks, and a format
     * string with one %s and one %d.
     */
    public enum MockKeyEventEnum {
        /**
         * The Integer.MAX_VALUE delay and the absence of a case in the message 37 switch mean this
         * constant never sends a key.
         */
        NULL(23, Integer.MAX_VALUE, "占位用，不会发送[%s]事件（%dms一个）"),
        down持续一小时(23, 30, "循环发送[%s]Down事件（%dms一个），持续一小时"),
        down持续一小时_结束发送up(23, 30, "[%s]循环发送Down事件（%dms一个），持续一小时，最后发送Up事件"),
        _500msDownUp持续一小时(23, 500, "[%s]循环发送DownUp事件（%dms一个），持续一小时");
        public int mockKeycode;
        public long delayTime;
        public String desc;

        MockKeyEventEnum(int mockKeycode, long delayTime, String desc) {
            this.mockKeycode = mockKeycode;
            this.delayTime = delayTime;
            this.desc = desc;
        }

        /**
         * Fills %s with the key name from KeyEvent.keyCodeToString and %d with the delay, so the
         * 500 ms constant shows its key name and 500.
         */
        private String getShowToastStr() {
            return String.format(desc, KeyEvent.keyCodeToString(mockKeycode), delayTime);
        }
    }
}
