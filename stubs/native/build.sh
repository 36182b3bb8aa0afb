#!/bin/bash
# Builds the engine stand-in (stubs/native/obrevo_engine.c) with the machine's gcc into
# target/native/libobrevo_engine.so. Tests load it through com.obrevo.game.SoLoader, with
# -Djava.library.path=target/native (or -Dobrevo.engine.path=<the .so>).
set -e
cd "$(dirname "$0")/../.."
JAVA_HOME="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac || command -v java)")")")}"
mkdir -p target/native
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o target/native/libobrevo_engine.so stubs/native/obrevo_engine.c -lpthread
echo "built target/native/libobrevo_engine.so"
