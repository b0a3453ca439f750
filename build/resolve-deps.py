#!/usr/bin/env python3
"""Resolves the app's Android dependencies the way Gradle would (module metadata first, then POM),
since Maven reads no .module files and types AAR dependencies as jars. Reads build/deps.txt
(group:artifact:version per line), writes build/deps-resolved.txt (group:artifact:version:ext),
which build/gen-pom-deps.py turns into pom.xml's dependency list. Run it after editing deps.txt."""
import json, os, re, subprocess, sys, urllib.request
import xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
M2 = os.path.expanduser("~/.m2/repository")
HERE = os.path.dirname(os.path.abspath(__file__))


def fetch(path):
    local = os.path.join(M2, path)
    if os.path.exists(local):
        return open(local, "rb").read()
    try:
        data = urllib.request.urlopen(f"{REPO}/{path}", timeout=60).read()
    except Exception:
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, "wb").write(data)
    return data


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            rank = {"alpha": 0, "beta": 0, "rc": 0, "dev": 0}.get(re.sub(r"\d+", "", p.lower()), 1)
            out.append((rank, 0, p))
    return out


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def ns(tag):
    return "{http://maven.apache.org/POM/4.0.0}" + tag


def pom_model(g, a, v, depth=0):
    data = fetch(base(g, a, v) + ".pom")
    if data is None:
        return None
    root = ET.fromstring(data)
    props, mgmt = {}, {}
    parent = root.find(ns("parent"))
    if parent is not None and depth < 6:
        pm = pom_model(parent.findtext(ns("groupId")), parent.findtext(ns("artifactId")), parent.findtext(ns("version")), depth + 1)
        if pm:
            props.update(pm["props"]); mgmt.update(pm["mgmt"])
    props.update({"project.version": v, "project.groupId": g, "pom.version": v, "version": v})
    for p in (root.find(ns("properties")) or []):
        props[p.tag.split("}")[1]] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        return s
    dm = root.find(ns("dependencyManagement"))
    if dm is not None:
        for d in dm.iter(ns("dependency")):
            dg, da, dv = sub(d.findtext(ns("groupId"))), sub(d.findtext(ns("artifactId"))), sub(d.findtext(ns("version")))
            if d.findtext(ns("scope")) == "import":
                bm = pom_model(dg, da, dv, depth + 1)
                if bm:
                    for k, val in bm["mgmt"].items():
                        mgmt.setdefault(k, val)
            else:
                mgmt[(dg, da)] = dv
    deps = []
    ds = root.find(ns("dependencies"))
    for d in (ds if ds is not None else []):
        scope = d.findtext(ns("scope")) or "compile"
        if scope not in ("compile", "runtime") or (d.findtext(ns("optional")) or "").strip() == "true":
            continue
        dg, da = sub(d.findtext(ns("groupId"))), sub(d.findtext(ns("artifactId")))
        dv = sub(d.findtext(ns("version"))) or mgmt.get((dg, da), "")
        dv = dv.strip("[]()").split(",")[0]
        if dv:
            deps.append((dg, da, dv))
    return {"props": props, "mgmt": mgmt, "packaging": root.findtext(ns("packaging")) or "jar", "deps": deps}


def module_node(g, a, v):
    data = fetch(base(g, a, v) + ".module")
    if data is None:
        return None
    m = json.loads(data)
    def score(var):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") != "java-runtime" or at.get("org.gradle.category", "library") != "library":
            return -1
        if at.get("org.gradle.docstype"):
            return -1
        plat = at.get("org.jetbrains.kotlin.platform.type")
        env = at.get("org.gradle.jvm.environment")
        if plat == "androidJvm" or env == "android":
            return 3
        if plat == "jvm" or env == "standard-jvm":
            return 2
        if plat is None:
            return 1
        return -1
    vs = sorted((score(x), i, x) for i, x in enumerate(m.get("variants", [])))
    vs = [x for s, _, x in vs if s >= 0]
    if not vs:
        return {"ext": None, "deps": []}
    var = max(vs, key=score)
    if "available-at" in var:
        at = var["available-at"]
        return {"ext": None, "deps": [(at["group"], at["module"], at["version"])]}
    ext = None
    for f in var.get("files", []):
        if f["url"].endswith(".aar"):
            ext = "aar"; break
        if f["url"].endswith(".jar"):
            ext = "jar"
    deps = []
    for d in var.get("dependencies", []):
        if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
            continue
        ver = d.get("version", {})
        dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
        if dv:
            deps.append((d["group"], d["module"], dv.strip("[]()").split(",")[0]))
    return {"ext": ext, "deps": deps, "url": [f["url"] for f in var.get("files", [])]}


def served(g, a, v):
    try:
        data = urllib.request.urlopen(f"{REPO}/{g.replace('.', '/')}/{a}/maven-metadata.xml", timeout=60).read().decode()
    except Exception:
        return None
    vs = [x for x in re.findall(r"<version>([^<]+)</version>", data) if not re.search(r"alpha|beta|rc|dev|SNAPSHOT", x, re.I)]
    up = sorted((x for x in vs if vkey(x) >= vkey(v)), key=vkey)
    return up[0] if up else (sorted(vs, key=vkey)[-1] if vs else None)


def main():
    roots = [l.split("#")[0].strip() for l in open(os.path.join(HERE, "deps.txt"))]
    roots = [r.split(":")[:3] for r in roots if r]  # a fourth field (":aar") is the packaging
    chosen, done, result = {}, set(), {}
    forced = {(g, a): v for g, a, v in roots}
    queue = list(roots)
    while queue:
        g, a, v = queue.pop()
        if (g, a) in forced:
            v = forced[(g, a)]
        cur = chosen.get((g, a))
        if cur and vkey(cur) >= vkey(v):
            v = cur
        chosen[(g, a)] = v
        if (g, a, v) in done:
            continue
        done.add((g, a, v))
        node = module_node(g, a, v)
        if node is None and fetch(base(g, a, v) + ".pom") is None:
            alt = served(g, a, v)
            if alt and alt != v:
                print(f"{g}:{a}:{v} is not served; taking {alt}", file=sys.stderr)
                forced[(g, a)] = alt
                queue.append((g, a, alt))
                chosen.pop((g, a), None) if cur is None else None
                continue
        if node is None:
            pm = pom_model(g, a, v)
            if pm is None:
                print(f"MISSING {g}:{a}:{v}", file=sys.stderr)
                continue
            ext = {"aar": "aar", "pom": None, "bundle": "jar"}.get(pm["packaging"], "jar")
            node = {"ext": ext, "deps": pm["deps"]}
        result[(g, a, v)] = node["ext"]
        queue.extend(node["deps"])
    out = []
    for (g, a), v in sorted(chosen.items()):
        ext = result.get((g, a, v))
        if ext:
            out.append(f"{g}:{a}:{v}:{ext}")
    open(os.path.join(HERE, "deps-resolved.txt"), "w").write("\n".join(out) + "\n")
    print(f"{len(out)} artifacts", file=sys.stderr)


main()
