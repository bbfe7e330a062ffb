#!/usr/bin/env bash
# Starts the configurator window (com.zallador.dcc.gui.ConfiguratorWindow) as dbConfigurator.sh starts the CLI.
DCC_MAIN=com.zallador.dcc.gui.ConfiguratorWindow exec "$(dirname "$0")/dbConfigurator.sh" "$@"
