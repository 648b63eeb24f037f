#!/usr/bin/env python3
"""Flatten the Android (AAR) dependency graph for a Maven build.

Maven cannot follow androidx POMs by itself: many declare AAR dependencies
without <type>aar</type> (so Maven looks for a .jar that does not exist) and
KMP "root" artifacts point at -android/-jvm variants.  This script walks the
POMs itself (Gradle-like: highest version wins, POM <dependencyManagement>
entries act as constraints, KMP roots are skipped in favour of their variant),
then rewrites the block between the markers
    <!-- BEGIN android-deps (generated ...) -->  and  <!-- END android-deps -->
in pom.xml with a flat list: every AAR as <type>aar</type>, every node with a
"*:*" exclusion, so Maven never walks the androidx graph itself.

Input: tools/android-deps.txt, lines "scope g:a:v" (scope = compile | test).
It uses `mvn dependency:resolve` on a throw-away pom to download missing POMs.
Run it by hand when versions change; the build itself does not run it.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
M2 = os.environ.get('M2_REPO') or os.path.expanduser('~/.m2/repository')
MVN_ARGS = os.environ.get('MVN_ARGS', '').split()
NS = '{http://maven.apache.org/POM/4.0.0}'


def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')


def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            q = p.lower()
            rank = {'alpha': -5, 'a': -5, 'beta': -4, 'b': -4, 'milestone': -3, 'm': -3,
                    'rc': -2, 'cr': -2, 'snapshot': -1, '': 0, 'ga': 0, 'final': 0}
            m = re.match(r'([a-z]+)(\d*)', q)
            if m and m.group(1) in rank:
                out.append((1, rank[m.group(1)], int(m.group(2) or 0)))
            else:
                out.append((1, 1, q))
    while out and out[-1] == (2, 0, ''):
        out.pop()
    return out


def vmax(a, b):
    if a is None:
        return b
    if b is None:
        return a
    try:
        return a if vkey(a) >= vkey(b) else b
    except TypeError:
        return a if a >= b else b


def clean_version(v):
    v = v.strip()
    m = re.fullmatch(r'\[([^,\]]+)\]', v)
    if m:
        return m.group(1)
    m = re.fullmatch(r'[\[(]([^,]*),[^\])]*[\])]', v)
    if m and m.group(1):
        print(f'  note: range {v} -> {m.group(1)}', file=sys.stderr)
        return m.group(1)
    return v


class Pom:
    def __init__(self, path):
        t = ET.parse(path).getroot()
        def txt(e, tag, d=None):
            x = e.find(NS + tag)
            return x.text.strip() if x is not None and x.text else d
        self.packaging = txt(t, 'packaging', 'jar')
        self.has_parent = t.find(NS + 'parent') is not None
        self.deps = []
        self.managed = []
        self.leaf = self.has_parent
        ds = t.find(NS + 'dependencies')
        for d in (ds if ds is not None else []):
            g, a, v = txt(d, 'groupId'), txt(d, 'artifactId'), txt(d, 'version')
            scope = txt(d, 'scope', 'compile')
            opt = txt(d, 'optional', 'false') == 'true'
            typ = txt(d, 'type', 'jar')
            if (v and '${' in v) or '${' in g:
                self.leaf = True
                continue
            ex = set()
            exs = d.find(NS + 'exclusions')
            for e in (exs if exs is not None else []):
                ex.add((txt(e, 'groupId'), txt(e, 'artifactId')))
            self.deps.append((g, a, clean_version(v) if v else None, scope, opt, typ, frozenset(ex)))
        self.imports = []
        dm = t.find(NS + 'dependencyManagement')
        if dm is not None:
            for d in dm.iter(NS + 'dependency'):
                g, a, v = txt(d, 'groupId'), txt(d, 'artifactId'), txt(d, 'version')
                if not v or '${' in v:
                    continue
                if txt(d, 'scope', '') == 'import':
                    self.imports.append((g, a, clean_version(v)))
                else:
                    self.managed.append((g, a, clean_version(v)))


POMS = {}
MISSING = set()
BROKEN = set()   # POMs Maven itself cannot read (missing parent/import)


def fetch(gavs):
    gavs = sorted({x for x in gavs if not os.path.exists(pom_path(*x)) and x not in MISSING})
    if not gavs:
        return
    print(f'  fetching {len(gavs)} POMs', file=sys.stderr)
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>' for g, a, v in gavs)
    pom = ('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
           '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><packaging>pom</packaging>'
           f'<dependencies>{deps}</dependencies></project>')
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write(pom)
        r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'),
                            f'-Dmaven.repo.local={M2}', *MVN_ARGS,
                            'dependency:resolve', '-Dmaven.test.skip'],
                           capture_output=True, text=True)
        if r.returncode:
            # one at a time, to learn which ones the repository does not have
            for g, a, v in gavs:
                if not os.path.exists(pom_path(g, a, v)) and (g, a, v) not in MISSING:
                    r = subprocess.run(['mvn', '-B', '-q', f'-Dmaven.repo.local={M2}', *MVN_ARGS,
                                        'dependency:get', '-Dtransitive=false', f'-Dartifact={g}:{a}:{v}:pom'],
                                       capture_output=True, text=True)
                    if r.returncode:
                        print(f'  missing in repository: {g}:{a}:{v}', file=sys.stderr)
                        MISSING.add((g, a, v))


def managed_versions(p, depth=0):
    """g:a -> version from a POM's dependencyManagement, including imported BOMs."""
    out = {}
    for g, a, v in p.imports:
        fetch([(g, a, v)])
        if (g, a, v) in MISSING or depth > 5:
            continue
        out.update(managed_versions(pom(g, a, v), depth + 1))
    out.update({(g, a): v for g, a, v in p.managed})
    return out


def pom(g, a, v):
    k = (g, a, v)
    if k not in POMS:
        p = POMS[k] = Pom(pom_path(g, a, v))
        if any(d[2] is None for d in p.deps):   # versions from <dependencyManagement> / imported BOMs
            mv = managed_versions(p)
            deps = []
            for dg, da, dv, *rest in p.deps:
                dv = dv or mv.get((dg, da))
                if dv is None:
                    p.leaf = True
                deps.append((dg, da, dv, *rest))
            p.deps = deps
        if any(x in MISSING for x in p.imports):
            print(f'  note: {g}:{a}:{v} imports a BOM the repository lacks: Maven cannot read its POM',
                  file=sys.stderr)
            BROKEN.add(k)
    return POMS[k]


def is_kmp_root(g, a, v, p):
    """A KMP root artifact whose POM just points at its -android/-jvm variant."""
    return any(dg == g and da in (a + '-android', a + '-jvm') and dv == v
               for dg, da, dv, *_ in p.deps)


def resolve(roots):
    sel = {}
    boms = [(g, a, v) for scope, g, a, v in roots if scope == 'bom']
    roots = [r for r in roots if r[0] != 'bom']
    fetch(boms)
    bom_constraints = {}
    for g, a, v in boms:
        for mg, ma, mv in pom(g, a, v).managed:
            for var in ('', '-android', '-jvm'):
                bom_constraints[(mg, ma + var)] = vmax(bom_constraints.get((mg, ma + var)), mv)
    for scope, g, a, v in roots:
        sel[(g, a)] = vmax(sel.get((g, a)), v)
    for it in range(30):
        # traverse with current selection, fetching POMs level by level
        reached = {}      # (g,a) -> scope ('compile' wins over 'test')
        requests = {}
        constraints = dict(bom_constraints)
        frontier = [((g, a), frozenset(), scope) for scope, g, a, v in roots]
        seen = set()
        while frontier:
            fetch([(g, a, sel[(g, a)]) for (g, a), _, _ in frontier])
            nxt = []
            for (g, a), ex, scope in frontier:
                key = ((g, a), ex, scope)
                v = sel[(g, a)]
                if not os.path.exists(pom_path(g, a, v)) and (g, a, v) not in MISSING:
                    nxt.append(((g, a), ex, scope))   # version raised meanwhile: fetch first
                    continue
                if key in seen:
                    continue
                seen.add(key)
                if reached.get((g, a)) != 'compile':
                    reached[(g, a)] = scope
                if (g, a, sel[(g, a)]) in MISSING:
                    continue
                p = pom(g, a, sel[(g, a)])
                for mg, ma, mv in p.managed:
                    for var in ('', '-android', '-jvm'):   # a constraint on a KMP root binds its variants too
                        constraints[(mg, ma + var)] = vmax(constraints.get((mg, ma + var)), mv)
                if p.leaf:
                    continue
                for dg, da, dv, dscope, opt, typ, dex in p.deps:
                    if opt or dscope not in ('compile', 'runtime'):
                        continue
                    if (dg, da) in ex or (dg, '*') in ex or ('*', '*') in ex:
                        continue
                    requests[(dg, da)] = vmax(requests.get((dg, da)), dv)
                    sel[(dg, da)] = vmax(sel.get((dg, da)), dv)
                    nxt.append(((dg, da), ex | dex, scope))
            frontier = nxt
        new = {}
        for ga in reached:
            v = sel[ga]
            for c in (requests.get(ga), constraints.get(ga)):
                v = vmax(v, c)
            new[ga] = v
        changed = {ga for ga in new if new[ga] != sel.get(ga)}
        sel.update(new)
        if not changed:
            bad = [(g, a, sel[(g, a)]) for (g, a) in reached
                   if (g, a, sel[(g, a)]) in MISSING or (g, a, sel[(g, a)]) in BROKEN]
            if bad:
                sys.exit(f'selected versions not in the repository: {bad}')
            return {ga: (sel[ga], reached[ga]) for ga in reached}
        print(f'  iteration {it}: {len(changed)} versions raised', file=sys.stderr)
    sys.exit('no fixed point')


def main():
    roots = []
    for line in open(os.path.join(HERE, 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if not line:
            continue
        scope, gav = line.split()
        g, a, v = gav.split(':')
        roots.append((scope, g, a, v))
    res = resolve(roots)
    out = []
    for (g, a), (v, scope) in sorted(res.items(), key=lambda x: (x[1][1], x[0])):
        p = pom(g, a, v)
        if p.packaging == 'pom' or is_kmp_root(g, a, v, p):
            continue
        typ = '<type>aar</type>' if p.packaging == 'aar' else ''
        sc = '<scope>test</scope>' if scope == 'test' else ''
        ex = ('' if p.leaf else
              '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>')
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                   f'<version>{v}</version>{typ}{sc}{ex}</dependency>')
    block = '\n'.join(out)
    pomfile = os.path.join(ROOT, 'pom.xml')
    text = open(pomfile).read()
    begin = '<!-- BEGIN android-deps (generated by tools/resolve-android-deps.py from tools/android-deps.txt; do not edit) -->'
    end = '<!-- END android-deps -->'
    i, j = text.index(begin), text.index(end)
    text = text[:i] + begin + '\n' + block + '\n    ' + text[j:]
    open(pomfile, 'w').write(text)
    n_aar = sum('<type>aar</type>' in l for l in out)
    print(f'wrote {len(out)} dependencies ({n_aar} AARs) into pom.xml', file=sys.stderr)


if __name__ == '__main__':
    main()
