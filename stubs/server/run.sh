#!/bin/bash
# Stand-in server for the app's business, feed, sub-page, SSO, PC, orders and game-id APIs.
# Usage: bash stubs/server/run.sh [port]   (default 18080; 0 picks a free port)
# Then point the app at it with the setting cloud.server.url=http://127.0.0.1:<port>
# (system property, or the environment variable CLOUD_SERVER_URL).
set -e
cd "$(dirname "$0")/../.."
REPO="${MAVEN_REPO:-$HOME/.m2/repository}"
GSON="$REPO/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"
OUT=target/stub-server
mkdir -p "$OUT"
javac -nowarn -d "$OUT" -cp "$GSON" $(find stubs/server/java -name '*.java')
exec java -cp "$OUT:$GSON" stubserver.StubServer --port "${1:-18080}" --data stubs/server/data.json
