/*
 * Stand-in for the streaming engine library of the SDK (replaces the vendor's native engine, which
 * is a renderer and a game-server client and is not in the tree). It implements the native methods
 * of com.obrevo.mobile.GameActivity and answers through the same Java callbacks the engine uses
 * (MsgFromCpp, MsgFromGame), so the session code runs its states:
 *   AndroidCmd("initClient", ip, port, udp)  -> next runOnce(): MsgFromCpp("onConnected", "1", "", "")
 *   AndroidCmd("InitCodecType", "", codec)  -> next runOnce(): MsgFromCpp("RtcSdpPass", codec, "", "") (codec agreed)
 *   AndroidCmd("Auth"/"AuthEx", token, ...)  -> next runOnce(): MsgFromCpp("OnAuthResult", "success", "", ""),
 *                                               then the stream's first frame: MsgFromCpp("first_video", "", "", "")
 *   AndroidCmd("stopGame"/"release")          -> next runOnce(): MsgFromCpp("onDisconnect", "", "", "")
 *   SendDataToGame(data, session, size)       -> accepted; the game answers nothing unless a test plays it
 * Input, sensor, touch and render calls are accepted and counted; no video or audio is produced.
 * The touch, mouse, keyboard, sensor and input-event calls also keep their name and values, which
 * com.obrevo.game.EngineStandIn (stubs/java) reads back; through it a test also plays the game
 * server's side: a command (MsgFromCpp) or game data (MsgFromGame) for the next runOnce().
 * Built with the machine's gcc by stubs/native/build.sh into libobrevo_engine.so;
 * com.obrevo.game.SoLoader loads it.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <stdio.h>
#include <pthread.h>

#define MAX_EVENTS 64

typedef struct {
    int kind;            /* 1 = MsgFromCpp, 2 = MsgFromGame */
    char *a, *b, *c, *d; /* MsgFromCpp strings */
    jbyte *data;         /* MsgFromGame bytes */
    jint length;
} event_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static event_t queue[MAX_EVENTS];
static int queue_len = 0;
static jobject session = NULL;
static long input_events = 0;
static char last_input[160] = "";

static void keep_input(const char *name, int n, const jint *v) {
    pthread_mutex_lock(&lock);
    int len = snprintf(last_input, sizeof(last_input), "%s", name);
    for (int i = 0; i < n && len < (int) sizeof(last_input); i++) {
        len += snprintf(last_input + len, sizeof(last_input) - len, "%s%d", i == 0 ? " " : ",", (int) v[i]);
    }
    input_events++;
    pthread_mutex_unlock(&lock);
}

static char *dup_str(const char *s) {
    char *r = malloc(strlen(s) + 1);
    strcpy(r, s);
    return r;
}

static void push_cpp(const char *a, const char *b, const char *c, const char *d) {
    pthread_mutex_lock(&lock);
    if (queue_len < MAX_EVENTS) {
        event_t *e = &queue[queue_len++];
        memset(e, 0, sizeof(*e));
        e->kind = 1;
        e->a = dup_str(a); e->b = dup_str(b); e->c = dup_str(c); e->d = dup_str(d);
    }
    pthread_mutex_unlock(&lock);
}

static void push_game(JNIEnv *env, jbyteArray data, jint size) {
    jsize n = (*env)->GetArrayLength(env, data);
    if (size < 0 || size > n) size = n;
    pthread_mutex_lock(&lock);
    if (queue_len < MAX_EVENTS) {
        event_t *e = &queue[queue_len++];
        memset(e, 0, sizeof(*e));
        e->kind = 2;
        e->data = malloc(size > 0 ? size : 1);
        e->length = size;
        (*env)->GetByteArrayRegion(env, data, 0, size, e->data);
    }
    pthread_mutex_unlock(&lock);
}

static void j_init(JNIEnv *env, jobject thiz, jobject activity) {
    pthread_mutex_lock(&lock);
    if (session != NULL) (*env)->DeleteGlobalRef(env, session);
    session = (*env)->NewGlobalRef(env, activity);
    pthread_mutex_unlock(&lock);
}

static jboolean j_runOnce(JNIEnv *env, jobject thiz) {
    event_t pending[MAX_EVENTS];
    int n;
    pthread_mutex_lock(&lock);
    n = queue_len;
    memcpy(pending, queue, sizeof(event_t) * n);
    queue_len = 0;
    pthread_mutex_unlock(&lock);
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID cpp = (*env)->GetMethodID(env, cls, "MsgFromCpp",
            "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    jmethodID game = (*env)->GetMethodID(env, cls, "MsgFromGame", "([BI)V");
    for (int i = 0; i < n; i++) {
        event_t *e = &pending[i];
        if (e->kind == 1 && cpp != NULL) {
            jstring a = (*env)->NewStringUTF(env, e->a), b = (*env)->NewStringUTF(env, e->b);
            jstring c = (*env)->NewStringUTF(env, e->c), d = (*env)->NewStringUTF(env, e->d);
            (*env)->CallVoidMethod(env, thiz, cpp, a, b, c, d);
            free(e->a); free(e->b); free(e->c); free(e->d);
        } else if (e->kind == 2 && game != NULL) {
            jbyteArray arr = (*env)->NewByteArray(env, e->length);
            (*env)->SetByteArrayRegion(env, arr, 0, e->length, e->data);
            (*env)->CallVoidMethod(env, thiz, game, arr, e->length);
            free(e->data);
        }
        if ((*env)->ExceptionCheck(env)) return JNI_FALSE;
    }
    return JNI_TRUE;
}

static jint j_AndroidCmd(JNIEnv *env, jobject thiz, jstring cmd, jstring v1, jstring v2, jstring v3) {
    if (cmd == NULL) return -1;
    const char *c = (*env)->GetStringUTFChars(env, cmd, NULL);
    if (strcmp(c, "initClient") == 0) {
        push_cpp("onConnected", "1", "", "");
    } else if (strcmp(c, "InitCodecType") == 0 && v2 != NULL) {
        const char *codec = (*env)->GetStringUTFChars(env, v2, NULL);
        push_cpp("RtcSdpPass", codec, "", "");
        (*env)->ReleaseStringUTFChars(env, v2, codec);
    } else if (strcmp(c, "Auth") == 0 || strcmp(c, "AuthEx") == 0) {
        push_cpp("OnAuthResult", "success", "", "");
        push_cpp("first_video", "", "", "");
    } else if (strcmp(c, "stopGame") == 0 || strcmp(c, "release") == 0) {
        push_cpp("onDisconnect", "", "", "");
    }
    (*env)->ReleaseStringUTFChars(env, cmd, c);
    return 0;
}

static void j_SendDataToGame(JNIEnv *env, jobject thiz, jbyteArray data, jint sessionId, jint size) {
}

static jstring j_GetKernelVersion(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "engine-stand-in-1.0");
}

static jint j_loadSrEngine(JNIEnv *env, jclass cls, jstring a, jstring b, jstring c, jstring d) {
    return -1; /* no super-resolution engine in the stand-in */
}

/* Calls that only feed the engine: accepted and counted. */
static void j_void0(JNIEnv *env, jobject thiz) { input_events++; }
static void j_initRender(JNIEnv *env, jobject thiz, jobject surface, jint w, jint h) { input_events++; }
static void j_switchAVC(JNIEnv *env, jobject thiz, jboolean a, jboolean b, jboolean c) { input_events++; }
static void j_str(JNIEnv *env, jobject thiz, jstring s) { input_events++; }
static void j_ps(JNIEnv *env, jobject thiz, jint a, jint b, jint c, jint d, jint e, jint f, jint g, jint h, jint i, jint j, jint k) { input_events++; }
static void j_sensor(JNIEnv *env, jobject thiz, jint a, jint b, jint c, jint d, jint e) {
    jint v[] = {a, b, c, d, e}; keep_input("SensorEventV3", 5, v);
}
static void j_iiz(JNIEnv *env, jobject thiz, jint a, jint b, jboolean c) { input_events++; }
static void j_i2(JNIEnv *env, jobject thiz, jint a, jint b) { input_events++; }
static void j_bytes_len(JNIEnv *env, jobject thiz, jbyteArray a, jint n) { input_events++; }
static void j_key_bytes(JNIEnv *env, jobject thiz, jint id, jstring room, jbyteArray a, jint s) { input_events++; }
static void j_startkey(JNIEnv *env, jobject thiz, jbyteArray a, jint p) { input_events++; }
static void j_startkey3(JNIEnv *env, jobject thiz, jbyteArray a, jint p, jstring x) { input_events++; }
static void j_hf(JNIEnv *env, jobject thiz, jstring k, jbyteArray a, jint n) { input_events++; }
static void j_bytes(JNIEnv *env, jobject thiz, jbyteArray a) { input_events++; }
static void j_shorts(JNIEnv *env, jobject thiz, jshortArray a) { input_events++; }
static void j_area(JNIEnv *env, jobject thiz, jshort a, jshort b, jshort c, jshort d) { input_events++; }
static void j_touch(JNIEnv *env, jobject thiz, jint a, jint b, jint c, jint d, jint e, jint f) {
    jint v[] = {a, b, c, d, e, f}; keep_input("TouchEvent", 6, v);
}
static void j_mouse(JNIEnv *env, jobject thiz, jint a, jint b, jint c, jint d, jint e, jint f, jint g) {
    jint v[] = {a, b, c, d, e, f, g}; keep_input("MouseEventV3", 7, v);
}
static void j_keyboard(JNIEnv *env, jobject thiz, jint a, jint b) {
    jint v[] = {a, b}; keep_input("KeyboardEventV3", 2, v);
}
static void j_input(JNIEnv *env, jobject thiz, jint a, jint b, jint c, jint d, jint e) {
    jint v[] = {a, b, c, d, e}; keep_input("InputEventV3", 5, v);
}
static jlong p_count(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    jlong n = input_events;
    pthread_mutex_unlock(&lock);
    return n;
}
static jstring p_last(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    jstring r = (*env)->NewStringUTF(env, last_input);
    pthread_mutex_unlock(&lock);
    return r;
}
/* What the game server sends, handed to the session on the next runOnce(). */
static void p_server(JNIEnv *env, jclass cls, jstring cmd, jstring arg) {
    const char *c = (*env)->GetStringUTFChars(env, cmd, NULL), *a = (*env)->GetStringUTFChars(env, arg, NULL);
    push_cpp(c, a, "", "");
    (*env)->ReleaseStringUTFChars(env, cmd, c);
    (*env)->ReleaseStringUTFChars(env, arg, a);
}
static void p_game(JNIEnv *env, jclass cls, jbyteArray data) { push_game(env, data, -1); }
static void j_static0(JNIEnv *env, jclass cls) { }
static void j_static_ss(JNIEnv *env, jclass cls, jstring a, jstring b) { }
static void j_upload(JNIEnv *env, jclass cls, jbyteArray a, jstring b, jstring c, jstring d, jlong e, jlong f, jlong g, jint h, jint i, jint j) { }

static JNINativeMethod methods[] = {
    {"init", "(Lcom/obrevo/mobile/GameActivity;)V", (void *) j_init},
    {"runOnce", "()Z", (void *) j_runOnce},
    {"AndroidCmd", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I", (void *) j_AndroidCmd},
    {"SendDataToGame", "([BII)V", (void *) j_SendDataToGame},
    {"GetKernelVersion", "()Ljava/lang/String;", (void *) j_GetKernelVersion},
    {"loadSrEngine", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I", (void *) j_loadSrEngine},
    {"initRender", "(Landroid/view/Surface;II)V", (void *) j_initRender},
    {"switchAVC", "(ZZZ)V", (void *) j_switchAVC},
    {"setChannelType", "(Ljava/lang/String;)V", (void *) j_str},
    {"KeepAliveEventV3", "()V", (void *) j_void0},
    {"PsGamePadEventV3", "(IIIIIIIIIII)V", (void *) j_ps},
    {"InputEventV3", "(IIIII)V", (void *) j_input},
    {"GamePadStatusEventV3", "(IIZ)V", (void *) j_iiz},
    {"KeyboardEventV3", "(II)V", (void *) j_keyboard},
    {"SensorEventV3", "(IIIII)V", (void *) j_sensor},
    {"MouseEventV3", "(IIIIIII)V", (void *) j_mouse},
    {"DPadEventV3", "(II)V", (void *) j_i2},
    {"destroySrEngine", "()V", (void *) j_static0},
    {"InputString", "(Ljava/lang/String;)V", (void *) j_str},
    {"Input", "([BI)V", (void *) j_bytes_len},
    {"SendDataToGameWithKey", "(ILjava/lang/String;[BI)V", (void *) j_key_bytes},
    {"SendStartGameKey", "([BI)V", (void *) j_startkey},
    {"SendStartGameKey", "([BILjava/lang/String;)V", (void *) j_startkey3},
    {"InputV2", "([BI)V", (void *) j_bytes_len},
    {"InputSensor", "([BI)V", (void *) j_bytes_len},
    {"InputSensorV2", "([BI)V", (void *) j_bytes_len},
    {"HighFqDataToGame", "(Ljava/lang/String;[BI)V", (void *) j_hf},
    {"SendVideo", "([B)V", (void *) j_bytes},
    {"SendAudio", "([S)V", (void *) j_shorts},
    {"TouchEvent", "(IIIIII)V", (void *) j_touch},
    {"SetVideoArea", "(SSSS)V", (void *) j_area},
    {"setAdspLibPath", "(Ljava/lang/String;Ljava/lang/String;)V", (void *) j_static_ss},
    {"uploadFileLocal", "([BLjava/lang/String;Ljava/lang/String;Ljava/lang/String;JJJIII)V", (void *) j_upload},
};

static JNINativeMethod probe_methods[] = {
    {"inputCount", "()J", (void *) p_count},
    {"lastInput", "()Ljava/lang/String;", (void *) p_last},
    {"serverSends", "(Ljava/lang/String;Ljava/lang/String;)V", (void *) p_server},
    {"gameSends", "([B)V", (void *) p_game},
};

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    jclass cls = (*env)->FindClass(env, "com/obrevo/mobile/GameActivity");
    if (cls == NULL) return JNI_ERR;
    if ((*env)->RegisterNatives(env, cls, methods, sizeof(methods) / sizeof(methods[0])) != 0) return JNI_ERR;
    jclass probe = (*env)->FindClass(env, "com/obrevo/game/EngineStandIn");
    if (probe == NULL) {
        (*env)->ExceptionClear(env);
    } else if ((*env)->RegisterNatives(env, probe, probe_methods, sizeof(probe_methods) / sizeof(probe_methods[0])) != 0) {
        return JNI_ERR;
    }
    return JNI_VERSION_1_6;
}
