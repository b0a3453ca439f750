package com.fennevia.model
