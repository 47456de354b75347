#!/usr/bin/env bash
# Starts every stand-in of this folder for a run by hand: the weighbridge indicator (indicator.sh)
# and the IP cameras, mines web service and vendor server (StandIns.java). Ctrl-C stops them.
cd "$(dirname "$0")/.."
stubs/indicator.sh &
trap 'kill $! 2>/dev/null' EXIT
java stubs/StandIns.java stubs 8701
