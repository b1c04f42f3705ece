package com.tellatec.webservice.hybrid
