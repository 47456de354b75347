#!/usr/bin/env bash
# Stand-in for the weighbridge indicator (a device): socat makes a serial pty pair; the desk opens
# $INDICATOR_PORT (default /tmp/galsavik-indicator, as the shipped settings name) and this loop
# writes the weight to the other end twice a second, one ASCII line such as "+0005200 kg".
# The weight is the argument, else the number in stubs/weight.txt (edit it while this runs).
port=${INDICATOR_PORT:-/tmp/galsavik-indicator}
socat pty,raw,echo=0,link="$port" pty,raw,echo=0,link="$port-feed" &
socat_pid=$!
trap 'kill $socat_pid 2>/dev/null' EXIT INT TERM
while [ ! -e "$port-feed" ]; do sleep 0.1; done
exec 3>"$port-feed"
while kill -0 $socat_pid 2>/dev/null; do
  printf '+%07d kg\r\n' "${1:-$(cat "$(dirname "$0")/weight.txt")}" >&3
  sleep 0.5
done
