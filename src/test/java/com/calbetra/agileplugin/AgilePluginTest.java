package com.calbetra.agileplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.TextView;

import com.calbetra.agileplugin.dynamic.component.DynamicProxyActivity;
import com.calbetra.agileplugin.dynamic.component.DynamicProxyProvider;
import com.calbetra.agileplugin.dynamic.component.DynamicProxyService;
import com.calbetra.agileplugin.proxy.PluginProxyService;
import com.calbetra.agileplugin.runtime.PluginClassLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import config.SyncFlags;
import model.UpdateResult;
import path.PathManager;
import wa.PluginInitListener;

/**
 * Plugin host jobs: installing a plugin the host carries up to a stage, with its progress; updating
 * it to a newer version and reverting to the previous one; a proxy component handing on to the
 * plugin's own component.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgilePluginTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SyncFlags.isSync = true;
    }

    @After
    public void tearDown() {
        SyncFlags.isSync = false;
    }

    /**
     * A plugin file: a version text and the class files of the plugin's code (the form the stand-in
     * PluginClassLoader reads).
     */
    private File writePlugin(String fileName, String content, Class<?>... classes) throws IOException {
        File file = new File(app.getCacheDir(), fileName);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(content.getBytes("UTF-8"));
            zip.closeEntry();
            for (Class<?> cls : classes) {
                String entry = cls.getName().replace('.', '/') + ".class";
                try (InputStream in = cls.getClassLoader().getResourceAsStream(entry)) {
                    zip.putNextEntry(new ZipEntry(entry));
                    zip.write(in.readAllBytes());
                    zip.closeEntry();
                }
            }
        }
        return file;
    }

    /**
     * The apk parser needs a binary manifest; the package info of plugin {@code name}'s installed version 1
     * is given here.
     */
    private void giveInstalledApkInfo(String name) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.versionCode = 1;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = app.getPackageName();
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(PathManager.getInstance(app).getApkFilePath(name, "1"), packageInfo);
    }

    /** The plugin's own service: keeps the extra of the start it was handed. */
    public static class PluginService extends Service {
        public String startExtra;

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startExtra = intent.getStringExtra("k");
            return START_NOT_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /** The host's proxy for it. */
    public static class ProxyService extends PluginProxyService {
        @Override
        public String getPluginName() {
            return "svc";
        }

        @Override
        public String getServiceName() {
            return PluginService.class.getName();
        }
    }

    @Test
    public void installStopsAtTheRequestedStageWithItsProgress() throws Exception {
        File apk = writePlugin("stage-1.apk", "1");
        PluginInfo info = PluginInfo.fromJson("{\"name\":\"stage\",\"version\":\"1\",\"path\":\"" + apk.getAbsolutePath() + "\"}");
        final InstallProgress[] suspended = new InstallProgress[1];

        AgilePluginManager.instance().install(info, new PluginInitListener() {
            @Override
            public void onInitSuccess(InstallProgress result) {
                fail("installed past the requested stage");
            }

            @Override
            public void onInitFailure(InstallProgress result) {
                fail("install failed: " + result.describe());
            }

            @Override
            public void onInitSuspend(InstallProgress result) {
                suspended[0] = result;
            }
        }, InstallStage.INSTALL_APK);

        AgilePlugin plugin = AgilePluginManager.instance().getPlugin("stage");
        assertNotNull(suspended[0]);
        assertEquals(InstallStage.INSTALL_APK, suspended[0].stage);
        assertEquals(1, suspended[0].transitions);
        assertTrue(suspended[0].describe(), suspended[0].describe().matches("\\[INSTALL_PRE_INIT:\\d+ms\\]\\[state: INSTALL_APK\\]"));
        assertEquals(AgilePlugin.STATE_INSTALL_PAUSE, plugin.getInstallState());
        assertFalse(AgilePluginManager.instance().isPluginReady("stage"));
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(new File(plugin.getApkFilePath()).toPath()));
    }

    @Test
    public void updateTakesANewerVersionAndRevertGoesBackToThePreviousOne() throws Exception {
        File base = writePlugin("up-1.apk", "1");
        File newer = writePlugin("up-2.apk", "2");
        PluginInfo info = PluginInfo.fromJson("{\"name\":\"up\",\"version\":\"1\",\"path\":\"" + base.getAbsolutePath()
                + "\",\"url\":\"" + newer.toURI() + "\"}");
        // The apk parser needs a binary manifest; the fetched update's package info is given here.
        PackageInfo version2 = new PackageInfo();
        version2.versionCode = 2;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(
                new File(PathManager.getInstance(app).getPrivateExecutePath("up"), "update.apk").getAbsolutePath(), version2);
        AgilePlugin plugin = new AgilePlugin(null, app, "up", info);

        UpdateResult result = plugin.update();

        assertEquals(1, result.code);
        assertEquals("2", result.version);
        assertArrayEquals(Files.readAllBytes(newer.toPath()),
                Files.readAllBytes(new File(PathManager.getInstance(app).getApkFilePath("up", "2")).toPath()));
        assertEquals("2", plugin.cloneOne().getVersionCode());

        assertTrue(plugin.revertVersion());
        assertEquals("1", plugin.cloneOne().getVersionCode());
    }

    @Test
    public void aProxyServiceInstallsItsPluginAndHandsTheStartOnToThePluginsService() throws Exception {
        File apk = writePlugin("svc-1.apk", "1", PluginService.class);
        giveInstalledApkInfo("svc");
        Intent start = new Intent().putExtra("k", "v")
                .putExtra("agile_plugin_info", "{\"name\":\"svc\",\"version\":\"1\",\"path\":\"" + apk.getAbsolutePath() + "\"}");

        ProxyService proxy = Robolectric.buildService(ProxyService.class, start).create().startCommand(0, 1).get();

        assertTrue(AgilePluginManager.instance().isPluginReady("svc"));
        assertEquals(InstallStage.INSTALL_COMPLETE, AgilePluginManager.instance().getPlugin("svc").getInstallStep());
        Service real = proxy.mRealServiceObject;
        assertTrue(real.getClass().getClassLoader() instanceof PluginClassLoader);
        assertEquals(PluginService.class.getName(), real.getClass().getName());
        assertEquals("v", real.getClass().getField("startExtra").get(real));
    }

    /** A proxy for a service its plugin does not carry, so the service's init fails. */
    public static class MissingServiceProxy extends PluginProxyService {
        @Override
        public String getPluginName() {
            return "nosvc";
        }

        @Override
        public String getServiceName() {
            return "com.calbetra.agileplugin.NoSuchService";
        }
    }

    @Test
    public void aBinderCallAfterAFailedServiceInitIsAnsweredInsteadOfWaiting() throws Exception {
        File apk = writePlugin("nosvc-1.apk", "1");
        giveInstalledApkInfo("nosvc");
        Intent bind = new Intent()
                .putExtra("agile_plugin_info", "{\"name\":\"nosvc\",\"version\":\"1\",\"path\":\"" + apk.getAbsolutePath() + "\"}");
        MissingServiceProxy proxy = Robolectric.buildService(MissingServiceProxy.class, bind).create().get();
        final IBinder binder = proxy.onBind(bind);
        final Boolean[] handled = new Boolean[1];

        Thread client = new Thread(() -> {
            try {
                handled[0] = binder.transact(1, Parcel.obtain(), Parcel.obtain(), 0);
            } catch (RemoteException ignored) {
            }
        });
        client.setDaemon(true);
        client.start();
        client.join(5000);

        assertFalse("the client's binder call still waits", client.isAlive());
        assertEquals(Boolean.FALSE, handled[0]);
    }

    @Test
    public void aBinderCallOnTheMainThreadBeforeTheServiceInitIsNotToldItWasHandled() throws Exception {
        SyncFlags.isSync = false;
        File apk = writePlugin("early-1.apk", "1", PluginService.class);
        giveInstalledApkInfo("early");
        Intent bind = new Intent().putExtra("agile_plugin_name", "early")
                .putExtra("agile_component_name", PluginService.class.getName())
                .putExtra("agile_real_intent", new Intent()
                        .putExtra("agile_plugin_info", "{\"name\":\"early\",\"version\":\"1\",\"path\":\"" + apk.getAbsolutePath() + "\"}"));
        DynamicProxyService proxy = Robolectric.buildService(DynamicProxyService.class, bind).create().get();
        IBinder binder = proxy.onBind(bind);

        // The install runs on its own thread, so the service's init is still to come.
        assertFalse(binder.transact(1, Parcel.obtain(), Parcel.obtain(), 0));
        for (int i = 0; i < 250 && !proxy.mInitSuccess; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(proxy.mInitSuccess);
    }

    /**
     * The plugin's own activity, a plain one: shows the extra of the intent it was opened with;
     * keeps whether it was resumed.
     */
    public static class PluginActivity extends Activity {
        public boolean resumed;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setId(android.R.id.text1);
            text.setText(getIntent().getStringExtra("k"));
            setContentView(text);
        }

        @Override
        protected void onResume() {
            super.onResume();
            resumed = true;
        }
    }

    @Test
    public void theDynamicProxyActivityShowsThePluginsActivity() throws Exception {
        File apk = writePlugin("act-1.apk", "1", PluginActivity.class);
        giveInstalledApkInfo("act");
        AgilePluginManager.instance().install(
                PluginInfo.fromJson("{\"name\":\"act\",\"version\":\"1\",\"path\":\"" + apk.getAbsolutePath() + "\"}"), null, null);
        Intent open = new Intent(app, DynamicProxyActivity.class)
                .putExtra("agile_plugin_name", "act")
                .putExtra("agile_component_name", PluginActivity.class.getName())
                .putExtra("agile_real_intent", new Intent().putExtra("k", "from the plugin"));

        DynamicProxyActivity proxy = Robolectric.buildActivity(DynamicProxyActivity.class, open).setup().get();

        assertTrue(proxy.mInitSuccess);
        Activity plugin = proxy.getPluginActivity();
        assertTrue(plugin.getClass().getClassLoader() instanceof PluginClassLoader);
        assertTrue((Boolean) plugin.getClass().getField("resumed").get(plugin));
        TextView shown = proxy.findViewById(android.R.id.text1);
        assertEquals("from the plugin", shown.getText().toString());
    }

    /** The plugin's own provider: its type of a uri is the uri it was handed. */
    public static class PluginProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return uri.toString();
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void theDynamicProxyProviderHandsThePluginProviderItsOwnUri() throws Exception {
        File apk = writePlugin("prov-1.apk", "1", PluginProvider.class);
        ProviderInfo declared = new ProviderInfo();
        declared.name = PluginProvider.class.getName();
        declared.authority = "com.calbetra.plugin.items";
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.versionCode = 1;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = app.getPackageName();
        packageInfo.providers = new ProviderInfo[]{declared};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(PathManager.getInstance(app).getApkFilePath("prov", "1"), packageInfo);
        AgilePluginManager.instance().install(
                PluginInfo.fromJson("{\"name\":\"prov\",\"version\":\"1\",\"path\":\"" + apk.getAbsolutePath() + "\"}"), null, null);
        Uri proxied = AgilePluginManager.instance().contentResolverUriConvert(
                "com.calbetra.plugin.items", Uri.parse("content://com.calbetra.plugin.items/items/7"));

        String handed = new DynamicProxyProvider().getType(proxied);

        assertEquals("content://com.calbetra.plugin.items/items/7", handed);
    }
}
