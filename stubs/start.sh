#!/usr/bin/env bash
# Starts the app in its host, Robolectric: the launcher Bass_SplashScreen with the config server
# stand-in on 127.0.0.1 and the device stand-ins, up to the main screen, which it prints.
cd "$(dirname "$0")/.." && exec mvn -B -q test -Dtest=AppLauncher
