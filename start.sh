#!/usr/bin/env bash
# Starts the app on this machine, which has no Android device: builds it (installing aapt if
# missing), then runs src/start/java/com/pelrora/gdealz/StartApp.kt under Robolectric, which starts
# the stand-in servers (stubs/) and launches the launcher activity, and prints what each screen shows.
set -euo pipefail
cd "$(dirname "$0")"
./build-and-test.sh -q -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
