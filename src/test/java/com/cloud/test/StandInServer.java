package com.cloud.test;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * Test helper: starts the stand-in server (stubs/server) once per JVM on a free port of
 * 127.0.0.1 and points the app at it through the setting cloud.server.url. The server is compiled
 * from stubs/server/java into target/stub-server and runs in its own class loader, outside
 * Robolectric's sandbox.
 */
public final class StandInServer {
    private static final String PROPERTY = "cloud.server.url";

    private StandInServer() {
    }

    /** Starts the server if this JVM has none yet; returns its base URL. */
    public static synchronized String start() throws Exception {
        String running = System.getProperty(PROPERTY);
        if (running != null) {
            return running;
        }
        Path root = Paths.get(System.getProperty("user.dir"));
        Path sources = root.resolve("stubs/server/java");
        Path out = root.resolve("target/stub-server");
        Files.createDirectories(out);
        // Through the system class loader: inside Robolectric's sandbox the Gson class has no code source.
        String gson = new File(ClassLoader.getSystemClassLoader().loadClass("com.google.gson.Gson")
                .getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();

        List<String> args = new ArrayList<>(List.of("-nowarn", "-d", out.toString(), "-cp", gson));
        try (Stream<Path> files = Files.walk(sources)) {
            args.addAll(files.filter(p -> p.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList()));
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        if (javac.run(null, null, null, args.toArray(new String[0])) != 0) {
            throw new IllegalStateException("stand-in server did not compile");
        }

        URLClassLoader loader = new URLClassLoader(
                new URL[]{out.toUri().toURL(), new File(gson).toURI().toURL()}, ClassLoader.getPlatformClassLoader());
        Class<?> serverClass = loader.loadClass("stubserver.StubServer");
        Method startMethod = serverClass.getMethod("start", int.class, Path.class);
        Object server = startMethod.invoke(null, 0, root.resolve("stubs/server/data.json"));
        String url = (String) serverClass.getMethod("url").invoke(server);
        System.setProperty(PROPERTY, url);
        return url;
    }
}
