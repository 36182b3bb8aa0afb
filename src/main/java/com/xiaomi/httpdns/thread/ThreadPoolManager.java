package com.xiaomi.httpdns.thread;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.net.MiLoader;
import com.xiaomi.httpdns.net.OkHttpFactory;
import com.xiaomi.httpdns.net.Url;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @Desc 创建线程池
 */
public class ThreadPoolManager {

    public static final ConcurrentHashMap<String, FutureTask<String>> tasks = new ConcurrentHashMap<>();

    public static final ExecutorService executor;

    public static long threadCounter = 0;

    public static long nextThreadId() {
        return threadCounter++;
    }

    static {

        createPreloadExecutor();
        // create DefaultExecutor
        executor = createDefaultExecutor();
    }

    public static ExecutorService createDefaultExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L,
                TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                r -> {
                    Thread thread = new Thread(r, "httpMiDns" + threadCounter++);
                    thread.setPriority(Thread.NORM_PRIORITY - 1);
                    thread.setUncaughtExceptionHandler(new ExceptionHandler());
                    return thread;
                }, new ThreadPoolExecutor.DiscardPolicy());
        return new ExecutorServiceWrapper(executor);
    }

    public static ExecutorService createPreloadExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 3, 5L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(8), r -> {
            Thread thread = new Thread(r, "httpDnsPreload" + threadCounter++);
            thread.setPriority(Thread.NORM_PRIORITY - 1);

            thread.setUncaughtExceptionHandler(new ExceptionHandler());
            return thread;
        }, new ThreadPoolExecutor.DiscardOldestPolicy());
        return new ExecutorServiceWrapper(executor);
    }

    public static ExecutorService createProbeExecutor() {
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "httpDnsProbe" + nextThreadId());
                thread.setPriority(Thread.NORM_PRIORITY - 1);
                thread.setUncaughtExceptionHandler(new ExceptionHandler());
                return thread;
            }
        };
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 5, 5L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(60), threadFactory,
                new ThreadPoolExecutor.DiscardPolicy());
        return new ExecutorServiceWrapper(executor);
    }

    public static ExecutorService createDbExecutor() {
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                Thread thread = new Thread(r, "httpDnsDb" + nextThreadId());
                thread.setPriority(Thread.NORM_PRIORITY - 1);
                thread.setUncaughtExceptionHandler(new ExceptionHandler());
                return thread;
            }
        };
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 2, 10L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(8), threadFactory,
                new ThreadPoolExecutor.DiscardOldestPolicy());
        return new ExecutorServiceWrapper(executor);
    }

    //支持自定义线程名前缀的线程池
    public static ExecutorService createNamedExecutor(String name) {
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                Thread thread = new Thread(r, name + nextThreadId());
                thread.setPriority(Thread.NORM_PRIORITY - 1);
                thread.setUncaughtExceptionHandler(new ExceptionHandler());
                return thread;
            }
        };
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(2), threadFactory,
                new ThreadPoolExecutor.DiscardPolicy());
        return new ExecutorServiceWrapper(executor);
    }

    public static class ExecutorServiceWrapper implements ExecutorService {

        public final ThreadPoolExecutor executor;

        public ExecutorServiceWrapper(ThreadPoolExecutor executor) {
            this.executor = executor;
        }

        @Override
        public boolean awaitTermination(long timeout, @NonNull TimeUnit unit) throws InterruptedException {
            return executor.awaitTermination(timeout, unit);
        }

        @Override
        public void execute(@NonNull Runnable command) {
            try {
                executor.execute(command);
            } catch (Exception e) {
                e.getMessage();
                throw e;
            }
        }

        @NonNull
        @Override
        public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
            try {
                return executor.invokeAll(tasks);
            } catch (RejectedExecutionException e) {
                e.getMessage();
                throw e;
            }
        }

        @NonNull
        @Override
        public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
            try {
                return executor.invokeAny(tasks);
            } catch (RejectedExecutionException e) {
                e.getMessage();
                throw e;
            }
        }

        @Override
        public boolean isShutdown() {
            return executor.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return executor.isTerminated();
        }

        @Override
        public void shutdown() {
            executor.shutdown();
        }

        @NonNull
        @Override
        public List<Runnable> shutdownNow() {
            return executor.shutdownNow();
        }

        @NonNull
        @Override
        public Future<?> submit(@NonNull Runnable task) {
            try {
                return executor.submit(task);
            } catch (RejectedExecutionException e) {
                e.getMessage();
                throw e;
            }
        }

        @NonNull
        @Override
        public <T> Future<T> submit(@NonNull Callable<T> task) {
            try {
                return executor.submit(task);
            } catch (RejectedExecutionException e) {
                e.getMessage();
                throw e;
            }
        }

        @NonNull
        @Override
        public <T> Future<T> submit(@NonNull Runnable task, T result) {
            try {
                return executor.submit(task, result);
            } catch (RejectedExecutionException e) {
                e.getMessage();
                throw e;
            }
        }

        @NonNull
        @Override
        public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit) throws InterruptedException {
            try {
                return executor.invokeAll(tasks, timeout, unit);
            } catch (RejectedExecutionException e) {
                e.getMessage();
                throw e;
            }
        }

        @NonNull
        @Override
        public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            try {
                return executor.invokeAny(tasks, timeout, unit);
            } catch (RejectedExecutionException e) {
                e.getMessage();
                throw e;
            }
        }
    }

    public static void removeTask(@NonNull String url, FutureTask<String> task) {
        synchronized (ThreadPoolManager.class) {
            if (task != null) {
                tasks.values().remove(task);
            }
        }
    }

    public static FutureTask<String> fetchTask(@NonNull final String url, final int mode) {
        final String key = url + "_" + mode;
        FutureTask<String> _task = tasks.get(key);
        if (_task == null) {
            synchronized (ThreadPoolManager.class) {
                _task = tasks.get(key);
                if (_task == null) {
                    _task = new FutureTask<>(() -> {
                        OkHttpClient okHttpClient = OkHttpFactory.getClient();
                        String requestUrl = Url.get('\u0001')
                                + MiLoader.Holder.instance.buildQuery(mode, new String[]{url});
                        String res = null;
                        Response response = null;
                        try {
                            Request request = new Request.Builder()
                                    .url(requestUrl)
                                    .get()
                                    .build();
                            response = okHttpClient.newCall(request).execute();
                            if (response.code() == 200) {
                                ResponseBody body = response.body();
                                if (null != body) {
                                    res = body.string();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (response != null) {
                                try {
                                    response.close();
                                } catch (Throwable tr) {
                                    tr.printStackTrace();
                                }
                            }
                        }
                        return res;
                    });
                    tasks.put(key, _task);
                    executor.execute(_task);
                }
            }
        }
        return _task;
    }
}
